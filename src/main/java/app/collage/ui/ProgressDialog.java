/*
 * Dialog that plays a timed loading sequence. show starts one background thread that pauses ten
 * times across durationMs, each time posting a new percentage text and a new loading frame to the
 * main thread, and then dismisses the dialog. The views it updates are found in onCreate, which
 * the platform runs on the first show.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.collage.DialogUtils;

public final class ProgressDialog extends Dialog {

    public Activity activity;
    public ImageView imageView = null;
    public TextView messageView = null;
    public TextView percentView = null;
    public boolean cancelable;
    /**
     * Total run time in milliseconds; each of the ten steps waits a tenth of it, 300 ms for the
     * default 3000.
     */
    public int durationMs = 3000;

    public ProgressDialog(Activity activity, boolean cancelable) {
        super(activity, R.style.DialogTheme);
        this.cancelable = cancelable;
        this.activity = activity;
    }

    /**
     * Posting through the handler keeps the image change on the main looper, since the caller is
     * the background thread.
     */
    public final void postFrameAnimation(int i, Handler handler) {
        handler.post(new ImageResourceTask(this, i));
    }

    @Override
    public final void show() {
        super.show();
        int interval = durationMs / 10;
        // Set after super.show because show creates the dialog on first use, and onCreate is where
        // percentView and imageView are assigned; before that they are still null.
        this.percentView.setText("10%");
        this.imageView.setImageResource(R.drawable.load1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // Ten steps: update the percentage text and the loading frame after each pause
                for (int i = 1; i <= 10; i++) {
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException exception) {
                        // An interrupt only cuts the pause short; the step still runs and the loop
                        // continues.
                        exception.printStackTrace();
                    }
                    int progress = i * 10;
                    String message = progress + "%";
                    ProgressDialog.this.activity.runOnUiThread(new ImageLoadTask2(ProgressDialog.this, message, 0));
                    // Steps 10 to 80 percent show load1 to load8; 90 and 100 both fall to the
                    // default and show load9.
                    switch (progress) {
                        case 10:
                            postFrameAnimation(R.drawable.load1, mainHandler);
                            break;
                        case 20:
                            postFrameAnimation(R.drawable.load2, mainHandler);
                            break;
                        case 30:
                            postFrameAnimation(R.drawable.load3, mainHandler);
                            break;
                        case 40:
                            postFrameAnimation(R.drawable.load4, mainHandler);
                            break;
                        case 50:
                            postFrameAnimation(R.drawable.load5, mainHandler);
                            break;
                        case 60:
                            postFrameAnimation(R.drawable.load6, mainHandler);
                            break;
                        case 70:
                            postFrameAnimation(R.drawable.load7, mainHandler);
                            break;
                        case 80:
                            postFrameAnimation(R.drawable.load8, mainHandler);
                            break;
                        default:
                            postFrameAnimation(R.drawable.load9, mainHandler);
                            break;
                    }
                }
                // Dismiss is posted to the main looper after the last step, so all ten updates are
                // already queued ahead of it.
                mainHandler.post(() -> DialogUtils.dismiss(ProgressDialog.this));
            }
        });
        // shutdown lets the queued task finish and then ends the thread; each show creates its own
        // executor.
        executor.shutdown();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_progress);
        DialogUtils.setupWindow(this);
        this.messageView = (TextView) findViewById(R.id.tvwMess);
        this.percentView = (TextView) findViewById(R.id.textView1);
        this.imageView = (ImageView) findViewById(R.id.img);
    }
}
