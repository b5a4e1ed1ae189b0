/*
 * Activity base that wraps every subclass layout in a fixed frame containing a status bar
 * placeholder view and a content container. onCreate installs that frame and sizes the placeholder
 * to the system status bar height. The final setContentView then inflates subclass layouts into
 * the container, so subclasses must call it after super.onCreate. Status bar tint comes from
 * coloring or drawing into the placeholder, while icon darkness goes through the inherited
 * setStatusBarFontIconDark.
 */
package ai.solvovex.remotecontrol.base;

import ai.solvovex.remotecontrol.R;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

public class BoneCompatStatusBarActivity extends BoneActivity {
    private FrameLayout mFrameLayoutContent;
    private View mViewStatusBarPlace;

    private void setStatusBarPlaceColor(int color) {
        if (null != mViewStatusBarPlace) {
            mViewStatusBarPlace.setBackgroundColor(color);
        }
    }

    private void setStatusBarPlaceDrawable(Drawable drawable) {
        if (null != mViewStatusBarPlace) {
            mViewStatusBarPlace.setBackground(drawable);
        }
    }
    public int getStatusBarHeight() {
        int height = 0;
        // Reads the platform's status_bar_height dimension by name; when the lookup returns 0 the
        // height stays 0 and the placeholder collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView bypasses this class's final override, which would otherwise try to
        // add the frame into a container that does not exist yet.
        super.setContentView(R.layout.activity_compat_statusbar);
        mViewStatusBarPlace = findViewById(R.id.view_status_bar_place);
        mFrameLayoutContent = findViewById(R.id.frame_content);
        toggleViewStatusBarPlace(true);
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        // Inflated with a null parent, so the root's XML layout parameters are not applied. The
        // view is appended, so a second call stacks a second layout in the container.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        mFrameLayoutContent.addView(contentView);
    }

    public void setImmersiveStatusBar(boolean isFontIconDark, int bgColor) {
        if (isFontIconDark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarFontIconDark(true);
            } else {
                // Below Android 6.0 no icon change is requested, so a white background becomes
                // light gray; any other color passes through unchanged.
                if (bgColor == Color.WHITE) {
                    bgColor = Color.LTGRAY;
                }
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarFontIconDark(false);
            }
        }
        setStatusBarPlaceColor(bgColor);
    }

    public void setStatusBarPlaceGone(boolean isGone) {
        if (null != mViewStatusBarPlace) {
            mViewStatusBarPlace.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }
    }

    public void toggleViewStatusBarPlace(boolean isDisplay) {
        ViewGroup.LayoutParams lp = mViewStatusBarPlace.getLayoutParams();
        // A height of 0 hides the strip but leaves it VISIBLE, unlike setStatusBarPlaceGone. It
        // must run after onCreate has found the placeholder, because the field is used without a
        // null check.
        lp.height = isDisplay ? getStatusBarHeight() : 0;
        mViewStatusBarPlace.setLayoutParams(lp);
    }

    public void setImmersiveStatusBar(boolean isFontIconDark, BitmapDrawable bitmap) {
        if (null == bitmap) {
            return;
        }
        Bitmap clipBitmap = bitmap.getBitmap();
        if (null == clipBitmap) {
            return;
        }
        int height = getStatusBarDrawableHeight();
        if (isFontIconDark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarFontIconDark(true);
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarFontIconDark(false);
            }
        }
        // Keeps the full width and the top getStatusBarDrawableHeight() rows: with the default 10,
        // a 1080x400 image yields a 1080x10 strip. createBitmap throws if the source is shorter
        // than that height.
        Bitmap bitmapClip = Bitmap.createBitmap(clipBitmap, 0, 0, clipBitmap.getWidth(), height);
        setStatusBarPlaceDrawable(new BitmapDrawable(bitmapClip));
    }
}
