// Stand-in for PugNotification 1.x (br.com.goncalves.pugnotification.notification.PugNotification),
// which no registry serves. Only the members the app calls.
package br.com.goncalves.pugnotification.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/** Builds and posts notifications through the NotificationManager, and cancels them by id. */
public class PugNotification {
    private static final String CHANNEL_ID = "pugnotification";
    private final Context context;

    private PugNotification(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PugNotification with(Context context) {
        return new PugNotification(context);
    }

    public Load load() {
        return new Load();
    }

    public void cancel(int identifier) {
        manager().cancel(identifier);
    }

    private NotificationManager manager() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    public class Load {
        private final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID).setAutoCancel(true);
        private int identifier;

        public Load identifier(int identifier) {
            this.identifier = identifier;
            return this;
        }

        public Load smallIcon(int smallIcon) {
            builder.setSmallIcon(smallIcon);
            return this;
        }

        public Load ticker(int ticker) {
            builder.setTicker(context.getString(ticker));
            return this;
        }

        public Load click(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        public Load title(int title) {
            builder.setContentTitle(context.getString(title));
            return this;
        }

        public Load message(int message) {
            builder.setContentText(context.getString(message));
            return this;
        }

        public Progress progress() {
            return new Progress(this);
        }

        void post() {
            manager().notify(identifier, builder.build());
        }
    }

    public class Progress {
        private final Load load;

        Progress(Load load) {
            this.load = load;
        }

        public Progress value(int progress, int max, boolean indeterminate) {
            load.builder.setProgress(max, progress, indeterminate);
            return this;
        }

        public void build() {
            load.post();
        }
    }
}
