/*
 * Shows the privacy policy from the app's bundled assets in a WebView that supports pinch zoom.
 */
package com.alnorio.andisearchaiappworkflow.fragmnent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alnorio.andisearchaiappworkflow.R;

public class PolicyFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_privacy, container, false);

        WebView webView = mainView.findViewById(R.id.webPrivacy);

        // Built-in zoom enables pinch gestures, and hiding the display controls removes the
        // on-screen zoom buttons while pinch still works.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl("file:///android_asset/" + "privacy_policy.html");

        return mainView;
    }
}
