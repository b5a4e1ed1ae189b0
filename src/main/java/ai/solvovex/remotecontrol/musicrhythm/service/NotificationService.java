/*
 * Each start command builds the same ongoing notification on one channel and calls startForeground
 * with one fixed id. Repeated starts therefore replace a single notification instead of adding
 * more. onDestroy leaves the foreground state and removes the notification.
 */
package ai.solvovex.remotecontrol.musicrhythm.service;

import ai.solvovex.remotecontrol.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Keeps the music rhythm running in the foreground while a song plays or the microphone records:
 * an ongoing notification titled with the extra foreground_service_title, until it is stopped.
 */
public class NotificationService extends Service {

    private static final String CHANNEL_ID = "music_rhythm";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null title instead of failing.
        String title = intent == null ? null : intent.getStringExtra("foreground_service_title");
        // Notification channels exist only from Android O; creating one again with the same id
        // adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.recording), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setOngoing(true)
                .build();
        // startForeground needs a non-zero id; reusing 1 makes every start replace the same
        // notification.
        startForeground(NOTIFICATION_ID, notification);
        // START_NOT_STICKY: if the process is killed, the service is not recreated until it is
        // started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // true removes the notification together with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and never bound.
        return null;
    }
}
