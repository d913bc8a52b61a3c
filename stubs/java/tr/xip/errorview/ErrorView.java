/*
 * Stand-in for the ErrorView library, which no registry serves: only the members the app calls.
 * An image, a title, a subtitle and a retry button that calls the retry listener.
 */
package tr.xip.errorview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ErrorView extends LinearLayout {

    public interface RetryListener {
        void onRetry();
    }

    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    private final Button retry;
    private RetryListener retryListener;

    /**
     * This stub reads no layout attributes for the image, texts or retry button, unlike the
     * library's ErrorView, which styles itself from them.
     */
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(24, 48, 24, 48);
        image = new ImageView(context);
        image.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.rgb(0xB0, 0x00, 0x20)));
        addView(image, new LayoutParams(96, 96));
        title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        title.setText("Error");
        addView(title);
        subtitle = new TextView(context);
        subtitle.setTextColor(Color.rgb(0x61, 0x61, 0x61));
        subtitle.setText("Please check your connection and try again");
        addView(subtitle);
        retry = new Button(context);
        retry.setText("Retry");
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) retryListener.onRetry();
            }
        });
        addView(retry);
    }

    public void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setTitleVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSubtitleVisible(boolean visible) {
        subtitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImageVisible(boolean visible) {
        image.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRetryVisible(boolean visible) {
        retry.setVisibility(visible ? VISIBLE : GONE);
    }
}
