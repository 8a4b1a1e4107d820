/*
 * Hosts the welcome screen by inflating its data-bound layout and letting the content run edge to
 * edge.
 */
package com.bramerel.editor.feature_welcome

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bramerel.editor.evtenex.R
import dagger.hilt.android.AndroidEntryPoint
import systemwindow.WindowFitHelper
import ui.BaseActivity

@AndroidEntryPoint
class WelcomeActivity : BaseActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_welcome)
        // Passing false lets the layout draw under the system bars, so the views themselves must
        // handle insets.
        WindowFitHelper.setDecorFits(window, false)
    }


    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one, not the one that
        // launched the activity.
        setIntent(intent)
    }



}
