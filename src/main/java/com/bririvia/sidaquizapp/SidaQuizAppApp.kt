/*
 * Application class that turns on Hilt injection and gives CameraX its default Camera2-backed
 * configuration.
 */
package com.bririvia.sidaquizapp

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SidaQuizAppApp : Hilt_SidaQuizAppApp(), CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
