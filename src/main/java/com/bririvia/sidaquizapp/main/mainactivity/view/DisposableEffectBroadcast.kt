/*
 * Keeps a broadcast receiver registered while the calling composable is in composition and
 * unregisters it on disposal. Registration uses either the in-process LocalBroadcastManager or the
 * context as a non-exported receiver. Only a new receiver restarts the effect; a changed filter or
 * flag alone does not.
 */
package com.bririvia.sidaquizapp.main.mainactivity.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bririvia.sidaquizapp.shared.logger.LogManager

@Composable
fun DisposableEffectBroadcast(broadcastReceiver: BroadcastReceiver, filter: IntentFilter = IntentFilter("QuizNotification"), isLocalBroadcastManager: Boolean = true) {
    val context = LocalContext.current
    DisposableEffect(key1 = broadcastReceiver) {
        if (isLocalBroadcastManager) {
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter)

        } else {
            // From API 33 the platform call takes the not-exported flag itself; on older versions
            // ContextCompat applies the same flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }else{
                ContextCompat.registerReceiver(context, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }

        }
        onDispose {
            LogManager.d("MainScreen", "unregisterReceiver")
            // Context.unregisterReceiver throws if the receiver is not registered, so the
            // exception is logged and disposal still completes.
            try {
                if (isLocalBroadcastManager) {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
                } else {
                    context.unregisterReceiver(broadcastReceiver)
                }
            } catch (e: Exception) {
                LogManager.e("Receiver not registered", e)
            }
        }
    }
}
