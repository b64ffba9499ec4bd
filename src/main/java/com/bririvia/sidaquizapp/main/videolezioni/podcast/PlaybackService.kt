package com.bririvia.sidaquizapp.main.videolezioni.podcast

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import com.bririvia.sidaquizapp.database.dao.PodcastDao
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PlaybackService — Servizio Android che incapsula il ciclo di vita di ExoPlayer.
 *
 * Espone il player tramite una MediaSession e mostra una notifica di riproduzione
 * in foreground gestita da PlayerNotificationManager.
 */
@AndroidEntryPoint
class PlaybackService : Hilt_PlaybackService() {

    /**
     * The player lives in the companion so other components can reach it without binding; it is
     * null before onCreate and after onDestroy.
     */
    companion object {
        /**
         * Volatile because the reference is written on the main thread and may be read from other
         * threads.
         */
        @Volatile
        private var exoPlayer: ExoPlayer? = null
        fun getExoPlayer(): ExoPlayer? = exoPlayer
    }

    @Inject
    lateinit var podcastDao: PodcastDao

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var jobSecondsUpdate: Job? = null
    private lateinit var mediaSession: MediaSession
    private var notificationManager: PlayerNotificationManager? = null

    override fun onCreate() {
        super.onCreate()

        val player = ExoPlayer.Builder(this).build().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true
            )
            // true = ExoPlayer mette in pausa automaticamente quando si scollegano le cuffie
            setHandleAudioBecomingNoisy(true)
        }
        // Published before the session and the notification are built, so getExoPlayer returns the
        // same instance they use.
        exoPlayer = player

        mediaSession = MediaSession.Builder(this, player).build()

        // PlayerNotificationManager gestisce la notifica di riproduzione in foreground.
        notificationManager = PlayerNotificationManager.Builder(
            this,
            1,
            "playback_channel"
        )
            .setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
                override fun getCurrentContentTitle(player: Player) =
                    player.mediaMetadata.title ?: "Podcast"
                override fun createCurrentContentIntent(player: Player): PendingIntent? =
                    PendingIntent.getActivity(
                        this@PlaybackService,
                        0,
                        Intent(this@PlaybackService, MainActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                override fun getCurrentContentText(player: Player): CharSequence? =
                    player.mediaMetadata.artist
                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? = null
            })
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    // Only an ongoing notification promotes the service to foreground; a paused,
                    // non-ongoing one leaves it in the background.
                    if (ongoing) startForeground(notificationId, notification)
                }
                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    // Cancelling the notification, by the user or by the manager, ends the
                    // service, and onDestroy then releases the player.
                    stopSelf()
                }
            })
            .build()

        @OptIn(UnstableApi::class)
        notificationManager?.setMediaSessionToken(mediaSession.platformToken)
        notificationManager?.setPlayer(exoPlayer)

        // The channel id must match the one given to the PlayerNotificationManager builder,
        // "playback_channel".
        createNotificationChannel()
        startProgressSaver()
    }

    // Il service non supporta il binding.
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Avvia (o ri-avvia) un job che salva il progresso ogni 3 secondi.
     * Viene chiamato in onCreate; il progresso viene salvato solo mentre il player sta suonando.
     * Salva usando exoPlayer.currentMediaItem.mediaId come chiave primaria.
     */
    private fun startProgressSaver() {
        // Cancelling first keeps a second call from leaving two saving loops running.
        jobSecondsUpdate?.cancel()
        // Runs on Main because ExoPlayer must be read on the thread it was created on; only the
        // database write moves to IO.
        jobSecondsUpdate = serviceScope.launch(Dispatchers.Main) {
            while (isActive) {
                delay(3000)
                exoPlayer?.let { player ->
                    if (player.isPlaying) {
                        // Integer division truncates, so 7999 ms is stored as 7 seconds.
                        val position = player.currentPosition / 1000  // ms → secondi
                        // Items without a mediaId are never saved.
                        player.currentMediaItem?.mediaId?.let { mediaId ->
                            withContext(Dispatchers.IO){
                                podcastDao.updateProgress(mediaId, position)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Riceve l'Intent di avvio con una playlist oppure con un singolo podcast.
     * Esempio di Intent per un singolo podcast:
     * Intent(context, PlaybackService::class.java).apply {
     *    putExtra("PODCAST_URL",url)
     *    putExtra("PODCAST_TITLE",title)
     * }
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val localUrls = intent?.getStringArrayListExtra("PLAYLIST_URLS")
        val localTitles = intent?.getStringArrayListExtra("PLAYLIST_TITLES")
        val localIds = intent?.getIntArrayExtra("PLAYLIST_IDS")
        // Zero is the fallback both for a missing extra and for a null intent.
        val targetId = intent?.getIntExtra("PODCAST_ID", 0) ?: 0
        // Seconds; converted to milliseconds with a Long multiplier so large values do not
        // overflow Int.
        val lastProgress = intent?.getIntExtra("PODCAST_SECONDS", 0) ?: 0

        // All three lists must be present for a playlist; otherwise the single podcast extras are
        // read.
        if (localIds != null && localUrls != null && localTitles != null) {
            // ➤ CASO A: ABBIAMO UNA PLAYLIST

            // 1. Costruiamo un MediaItem per ogni elemento della playlist
            val mediaItems = localIds.indices.map { i ->
                MediaItem.Builder()
                    .setMediaId(localIds[i].toString())
                    .setUri(localUrls[i])
                    .setMediaMetadata(MediaMetadata.Builder().setTitle(localTitles[i]).build())
                    .build()
            }

            // 2. Troviamo da che indice iniziare: il podcast selezionato, altrimenti il primo
            val startIndex = localIds.indexOfFirst { it == targetId }.coerceAtLeast(0)

            // 3. Passiamo la playlist al player
            exoPlayer?.apply {
                // The start position applies only to the item at startIndex; every other item
                // starts from the beginning.
                setMediaItems(mediaItems, startIndex, lastProgress * 1000L) // Setta la lista intera
                prepare()
                playWhenReady = true
                play()
            }

            // START_STICKY: il sistema ricrea il service se viene terminato
            return START_STICKY
        } else {
            // ➤ CASO B: UN SOLO PODCAST
            intent?.getStringExtra("PODCAST_URL")?.let { url ->
                val title = intent.getStringExtra("PODCAST_TITLE") ?: "Podcast"
                // A missing id becomes "0" as mediaId, so progress is saved under that key.
                val id = intent.getIntExtra("PODCAST_ID", 0)

                val mediaItem = MediaItem.Builder()
                    .setMediaId(id.toString())
                    .setUri(url)
                    .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
                    .build()

                exoPlayer?.apply {
                    setMediaItem(mediaItem)
                    prepare()
                    // Seeking after prepare applies the saved position to the single item; 0
                    // seconds starts from the beginning.
                    seekTo(lastProgress * 1000L)

                    playWhenReady = true
                    play()
                }

                // When the intent has no PODCAST_URL, this branch is skipped and the service is
                // not restarted if killed.
                return START_STICKY
            }
        }

        // Nessun contenuto da riprodurre
        return START_NOT_STICKY
    }

    /**
     * Alla distruzione del service ferma il salvataggio del progresso,
     * scollega il player dal notificationManager, rilascia MediaSession ed ExoPlayer.
     * Setta exoPlayer a null
     */
    override fun onDestroy() {
        // Stopping the saver first keeps it from touching the player after release.
        jobSecondsUpdate?.cancel()

        // Detaching the player before release stops the notification manager from reading a
        // released player.
        @OptIn(UnstableApi::class)
        notificationManager?.setPlayer(null)

        mediaSession.release()
        exoPlayer?.release()
        // Clearing the reference makes getExoPlayer return null, so callers do not get a released
        // player.
        exoPlayer = null

        super.onDestroy()
    }

    /**
     * Crea un canale di notifica.
     * Ogni notifica deve essere appartenente ad un canale per poter essere gestita dal Sistema operativo,
     * Crea un canale di notifica con priorità LOW e imposta la visibilità del LockScreen a PUBLIC (non nasconde nulla)
     * Registra il canale presso il NotificationManager
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "playback_channel",
            "Playback",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            // PUBLIC shows the full playback notification on the lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(channel)
    }

}
