package org.robolectric.shadows.httpclient;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Stands in for the ShadowProvider of org.robolectric:shadows-httpclient 4.12.2 (the last release),
 * which lacks the reset(ClassTracker) that Robolectric 4.18 calls. Being earlier on the test class
 * path, this one is loaded instead, so FakeHttp answers DefaultHttpClient in-process.
 */
public class Shadows implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ShadowDefaultRequestDirector.reset();
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.<Map.Entry<String, String>>singletonList(new AbstractMap.SimpleImmutableEntry<String, String>(
                "org.apache.http.impl.client.DefaultRequestDirector",
                "org.robolectric.shadows.httpclient.ShadowDefaultRequestDirector"));
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[] {"org.apache.http.impl.client"};
    }
}
