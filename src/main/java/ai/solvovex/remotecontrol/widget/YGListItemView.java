/*
 * Settings-style row with an icon, title, detail text, red dot and an end slot. The constructor
 * inflates the layout and reads icon, title, detail, extra type, orientation and vertical margin
 * from attributes. It then applies them through setOrientation, setIconDrawable and
 * setExtraContentView. The extra type selects what fills the end slot: an arrow (1), a switch
 * checkbox created on first use (2), views the caller adds (3), or nothing, with the slot hidden.
 * Orientation rewires ConstraintLayout parameters so the detail sits right of the title (1, the
 * default) or below it (0). Checkbox setters and getters do nothing until type 2 has created the
 * checkbox.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 自用布局
 *
 * Detail:{@link #detailView}
 * Switch开关Button:{@link #checkBox}
 * 箭头:{@link #getArrowImageView()}
 * 图标:{@link #iconView}
 * 标题:{@link #titleView}
 * 红色圆点:{@link #redDotView}
 */

public class YGListItemView extends ConstraintLayout {

  public AppCompatImageView iconView;
  public AppCompatImageView redDotView;
  public TextView           titleView;
  public TextView           detailView;
  public FrameLayout extraContainer;
  public FrameLayout customDetailContainer;
  /**
   * Last type passed to setExtraContentView; setCustomView adds views only while this is 3.
   */
  public int         extraType = 0;
  /**
   * Starts at 0, so an orientation attribute of 0 makes the constructor's setOrientation call
   * return at once and leaves the inflated layout's constraints unchanged.
   */
  public int         orientation;
  public int         verticalMargin = 0;
  public AppCompatCheckBox  checkBox;

  public YGListItemView(Context context) {
    this(context, null);
  }

  public YGListItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YGListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.cs_list_item_view, this, true);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YGListItemView, defStyleAttr, 0);
    Drawable src_icon = ta.getDrawable(R.styleable.YGListItemView_icon);
    String title = ta.getString(R.styleable.YGListItemView_title);
    String detail = ta.getString(R.styleable.YGListItemView_detail);
    // This local shadows the field; the field is assigned inside setExtraContentView.
    int extraType = ta.getInteger(R.styleable.YGListItemView_extra_type, 0);
    int orientation = ta.getInteger(R.styleable.YGListItemView_orientation, 1);
    // Read before setOrientation runs, so the vertical arrangement uses this as the gap between
    // title and detail.
    verticalMargin = (int) ta.getDimension(R.styleable.YGListItemView_verticalMargin,0);
    ta.recycle();

    iconView = findViewById(R.id.icon);
    titleView = findViewById(R.id.title);
    detailView = findViewById(R.id.detail);
    extraContainer = findViewById(R.id.extra_container);
    redDotView = findViewById(R.id.red_dot);
    customDetailContainer = findViewById(R.id.detail_custom);


    titleView.setText(title);
    detailView.setText(detail);
    setOrientation(orientation);

    setIconDrawable(src_icon);
    setExtraContentView(extraType);
  }

  /**
   * Builds a new arrow view on every call, sized to wrap its content and centered.
   */
  private AppCompatImageView getArrowImageView() {
    AppCompatImageView arrowView = new AppCompatImageView(getContext());
    arrowView.setLayoutParams(getExtraLayoutParams());
    arrowView.setScaleType(ImageView.ScaleType.CENTER);
    arrowView.setImageResource(R.drawable.ic_arrow);
    return arrowView;
  }

  private void setExtraContentView(int type) {
    // The slot is emptied first so switching types never stacks views. Type 3 clears it too, so
    // custom views must be added after setExtraType(3).
    extraContainer.removeAllViews();
    extraType = type;
    switch (type) {
      case 1:
        AppCompatImageView arrowView = getArrowImageView();
        extraContainer.addView(arrowView);
        extraContainer.setVisibility(VISIBLE);
        // No other branch resets this colour, so the detail keeps the theme colour after switching
        // away from type 1.
        detailView.setTextColor(getResources().getColor(R.color.app_theme));
        break;
      case 2:
        // The checkbox is kept in a field and reused, so its checked state and listener survive
        // switching to another type and back to 2.
        if (checkBox == null) {
          checkBox = new AppCompatCheckBox(getContext());
          checkBox.setButtonDrawable(R.drawable.cs_switch);
          checkBox.setLayoutParams(getExtraLayoutParams());
          checkBox.setBackground(null);
        }
        extraContainer.addView(checkBox);
        extraContainer.setVisibility(VISIBLE);
        break;
      case 3:
        extraContainer.setVisibility(VISIBLE);
        break;
      default:
        extraContainer.setVisibility(GONE);
        break;
    }

    // goneRightMargin is the margin used for detailView's right constraint when its target is
    // GONE. It is 0 when the slot is hidden and otherwise copies the red dot's right margin.
    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) detailView.getLayoutParams();
    if (extraContainer.getVisibility() == GONE) {
      lp.goneRightMargin = 0;
    } else {
      lp.goneRightMargin =
          ((ConstraintLayout.LayoutParams) redDotView.getLayoutParams()).rightMargin;
    }
  }

  @SuppressWarnings("unused")
  public boolean getChecked() {
    // False whenever no checkbox has been created.
    return checkBox != null && checkBox.isChecked();
  }

  @SuppressWarnings("unused")
  public String getDetailText() {
    return detailView != null ? detailView.getText().toString() : "";
  }

  @SuppressWarnings("unused")
  public ViewGroup.LayoutParams getExtraLayoutParams() {
    // Returns a new instance on each call, so each extra view gets its own parameters.
    return new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @SuppressWarnings("unused")
  public String getTitleText() {
    return titleView != null ? titleView.getText().toString() : "";
  }

  @SuppressWarnings("unused")
  public void setChecked(boolean isChecked) {
    if (checkBox != null) checkBox.setChecked(isChecked);
  }

  @SuppressWarnings("unused")
  public void setCustomDetailView(View view) {
    // Views are added, not replaced, so repeated calls stack several custom views in the
    // container.
    detailView.setVisibility(GONE);
    customDetailContainer.addView(view);
    customDetailContainer.setVisibility(VISIBLE);
  }

  @SuppressWarnings("unused")
  public void setCustomView(View view) {
    // Ignored unless the extra type is 3.
    if (extraType == 3) {
      extraContainer.addView(view);
    }
  }

  @SuppressWarnings("unused")
  public void setDetail(String str) {
    detailView.setText(str);
  }

  public void setExtraType(int type) {
    setExtraContentView(type);
  }

  public void setIconDrawable(Drawable drawable) {
    if (drawable == null) {
      iconView.setVisibility(GONE);
    } else {
      iconView.setImageDrawable(drawable);
      iconView.setVisibility(VISIBLE);
    }
  }

  @SuppressWarnings("unused")
  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    if (checkBox != null) {
      checkBox.setOnCheckedChangeListener(listener);
    }
  }

  @SuppressWarnings("SameParameterValue")
  public void setOrientation(int orientation) {
    // Repeating the current orientation does nothing, which keeps any parameters changed since
    // then.
    if (this.orientation == orientation)
      return;
    this.orientation = orientation;
    ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
    ConstraintLayout.LayoutParams detailParams = (ConstraintLayout.LayoutParams) detailView.getLayoutParams();
    // Orientation 0 puts title above detail in a packed vertical chain. Detail is left-aligned
    // with the title and spaced by verticalMargin.
    if (orientation == 0) {
      titleParams.horizontalChainStyle = ConstraintLayout.LayoutParams.UNSET;
      titleParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
      titleParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
      titleParams.bottomToTop = detailView.getId();
      detailParams.horizontalChainStyle = ConstraintLayout.LayoutParams.UNSET;
      detailParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
      detailParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
      detailParams.leftToLeft = titleView.getId();
      detailParams.horizontalBias = 0;
      detailParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
      detailParams.topToBottom = titleView.getId();
      detailParams.leftMargin = 0;
      detailParams.topMargin = verticalMargin;
    } else {
      titleParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
      titleParams.verticalChainStyle = ConstraintLayout.LayoutParams.UNSET;
      titleParams.bottomToBottom = 0;
      titleParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
      titleParams.horizontalBias = 0f;
      detailParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
      detailParams.verticalChainStyle = ConstraintLayout.LayoutParams.UNSET;
      detailParams.leftToRight = titleView.getId();
      detailParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
      detailParams.horizontalBias = 1;
      detailParams.topToTop = 0;
      detailParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
      detailParams.topMargin = 0;
      // The detail copies the title's left margin as its gap from the title.
      detailParams.leftMargin = titleParams.leftMargin;
    }
  }

  public void setRedDot(@DrawableRes int resId){
    redDotView.setImageResource(resId);
  }

  public void setRedDotViewVisibility(int visibility) {
    redDotView.setVisibility(visibility);
  }
  public void setSwitchButtonDrawable(Drawable drawable) {
    if (checkBox != null) {
      checkBox.setButtonDrawable(drawable);
    }
  }

  public void setTitleText(String str) {
    // Null or empty titles are ignored, so this cannot clear the title.
    if (!TextUtils.isEmpty(str) && titleView != null) {
      titleView.setText(str);
    }
  }

  @SuppressWarnings("SameParameterValue")
  public void setVerticalMargin(int verticalMargin){
    // The value is always stored, but it is applied only in orientation 0. In orientation 1 it
    // takes effect on the next switch to 0.
    if (this.verticalMargin == verticalMargin) return;
    this.verticalMargin = verticalMargin;
    ConstraintLayout.LayoutParams detailParams = (ConstraintLayout.LayoutParams) detailView.getLayoutParams();
    if (orientation == 0){
      detailParams.topMargin = this.verticalMargin;
    }
  }



  /**
   * Does the same as setRedDot.
   */
  public void setmRedDotView(int resId) {
    redDotView.setImageResource(resId);
  }


  /**
   * String-resource overload of setDetail.
   */
  public void setDetail(@StringRes int resId) {
    detailView.setText(resId);
  }}
