/*
 * Shows a web page inside a WebView. The URL comes from the launching intent's "link" extra.
 * Before the page loads, the view is set up to accept first- and third-party cookies, run
 * JavaScript, let scripts open windows and send the user agent from the injected settings.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixbemex.dutafilk21.R;

import config.ConfigHolder;

import dagger.android.AndroidInjection;

import databinding.ActivityEmbedBinding;

import javax.inject.Inject;

import util.CastHelper;

public class EmbedActivity extends AppCompatActivity {

    public ActivityEmbedBinding binding;
   @Inject public ConfigHolder appConfig;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so appConfig is already set when the WebView
        // settings read it below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_embed);
        Window mywindow = this.getWindow();
        // The window applies setStatusBarColor only while this flag is set, so it has to come
        // before the color call.
        mywindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mywindow.setStatusBarColor(Color.TRANSPARENT);
        CastHelper.configureStatusBar(this,true,0);
        // This is null when the intent carries no "link" extra.
        String linkUrl = getIntent().getStringExtra("link");


        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, so this needs the bound view, which exists
        // only after setContentView above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView,true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        // The user agent string is taken from the settings held by the injected ConfigHolder.
        binding.webView.getSettings().setUserAgentString(appConfig.getSettings().getUserAgent());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Lets page scripts open new windows without a user gesture.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setBlockNetworkImage(false);
        // Loading comes last so the page starts with every setting above already applied.
        binding.webView.loadUrl(linkUrl);
    }


}
