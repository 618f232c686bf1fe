/*
 * Plays raw sound resources through one MediaPlayer, optionally looping each sound with a pause
 * between plays. doPlay resets the player, loads the resource, and starts it once asynchronous
 * preparation finishes. For a repeating sound, the completion listener posts a delayed message to
 * a main-looper Handler, whose handler calls doPlay again. Every reset, close or new doPlay clears
 * pending repeat messages, so starting another sound ends the current loop. The play flag is
 * static and shared by all instances, while close releases this instance's player for good.
 */
package ai.advance.common;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class IMediaPlayer {
    private Context mContext;
    public MediaPlayer mMediaPlayer;

    private Handler mHandler;
    private final int REPEAT_WHAT = 1500;
    private long mRepeatInterval;

    /**
     * Static, so disabling playback on one instance blocks doPlay on every instance;
     * setPlayEnable(false) resets only the instance it was called on.
     */
    private static boolean playEnable = true;

    public IMediaPlayer( Context context) {
        this.mContext = context;
        mMediaPlayer = new MediaPlayer();
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage( Message msg) {
                super.handleMessage(msg);
                if (msg.what == REPEAT_WHAT && mHandler != null) {
                    // For example, doPlay(id, true, 1000) plays once, and 1000 ms after each
                    // completion this replays the same resource, until reset, close or another
                    // doPlay.
                    doPlay((Integer) msg.obj, true, mRepeatInterval);
                }
            }
        };
    }

    public static boolean isPlayEnable() {
        return playEnable;
    }

    private void sendRepeatMessage(int resId) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = REPEAT_WHAT;
            message.obj = resId;
            mHandler.sendMessageDelayed(message, mRepeatInterval);
        }
    }

    public void close() {
        if (mHandler != null) {
            mHandler.removeMessages(REPEAT_WHAT);
        }
        this.mContext = null;
        if (null != mMediaPlayer) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            // With the player gone, doPlay's null check turns every later call into a no-op.
            mMediaPlayer = null;
        }
    }

    public void doPlay(int resId, boolean repeat, long repeatInterval) {
        // A resId of -1 skips playback; any exception while loading or preparing is swallowed and
        // nothing plays.
        if (mMediaPlayer!=null && resId != -1 && playEnable) {
            mRepeatInterval = repeatInterval;
            reset();
            try {
                AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(resId);
                mMediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
                afd.close();
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared( MediaPlayer mp) {
                        mMediaPlayer.start();
                    }
                });
                if (repeat) {
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion( MediaPlayer mp) {
                            sendRepeatMessage(resId);
                        }
                    });
                } else {
                    // reset() keeps listeners: drop the one an earlier repeating sound set.
                    mMediaPlayer.setOnCompletionListener(null);
                }
                mMediaPlayer.prepareAsync();
            } catch ( Exception e) {
                // ignore
            }
        }
    }

    public void reset() {
        if (mHandler != null) {
            mHandler.removeMessages(REPEAT_WHAT);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public void setPlayEnable(boolean playEnable) {
        IMediaPlayer.playEnable = playEnable;
        if (!playEnable) {
            reset();
        }
    }
}
