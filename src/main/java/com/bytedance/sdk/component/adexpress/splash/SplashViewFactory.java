/*
 * Builds, in code, the view trees for several splash interaction prompts: shake, twist,
 * keep-shaking, arrow slide-up, an unlock button, fling, a small slide-up badge and two slide-up
 * finger layouts. Each static method takes only a Context, creates a fresh tree on every call, and
 * returns its root without attaching it to any parent. Children that need later handling get fixed
 * numeric ids, and several ids recur across methods for matching parts, so lookups by id find the
 * same roles in different trees. Sizes pass through PageDrawer.dp2px, ResHelper looks up images
 * and strings by resource name, and ViewCreator makes some of the views.
 */
package com.bytedance.sdk.component.adexpress.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.sdk.component.adexpress.util.DrawableFactory;
import com.bytedance.sdk.component.adexpress.widget.FlowLightView;
import com.bytedance.sdk.component.utils.ResHelper;
import com.bytedance.sdk.component.utils.PageDrawer;
import com.bytedance.sdk.component.widget.recycler.ViewCreator;

public class SplashViewFactory {

    /**
     * 摇一摇布局
     */
    public static View createShakeView(Context context) {
        // Builds a vertical column, from top to bottom: a hidden tip text, then a 110 by 110 box
        // holding a hidden countdown text, the tt_splash_rock image and the 摇一摇 (shake) label,
        // then a caption.
        LinearLayout sharkContainerLayout = new LinearLayout(context);
        sharkContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sharkContainerLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tipsText = new TextView(context);
        LinearLayout.LayoutParams tipsTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsTextParams.gravity = Gravity.CENTER;
        tipsTextParams.setMargins(0, PageDrawer.dp2px(context, 12f), 0, 0);
        tipsText.setLayoutParams(tipsTextParams);
        // INVISIBLE rather than GONE keeps the text's line and its 12 top margin in the column, so
        // showing it later does not move the views below it.
        tipsText.setVisibility(View.INVISIBLE);
        tipsText.setId(2097610728);
        sharkContainerLayout.addView(tipsText);

        // The 110 box centers its children both ways, so the countdown, the image and the label
        // sit stacked in its middle.
        LinearLayout shakeAnimLayout = ViewCreator.newLinearLayout(context, 2097610727);
        LinearLayout.LayoutParams shakeAnimLayoutParams = new LinearLayout.LayoutParams(PageDrawer.dp2px(context, 110f), PageDrawer.dp2px(context, 110f));
        shakeAnimLayoutParams.gravity = Gravity.CENTER;
        shakeAnimLayout.setLayoutParams(shakeAnimLayoutParams);
        shakeAnimLayout.setGravity(Gravity.CENTER);
        shakeAnimLayout.setOrientation(LinearLayout.VERTICAL);
        sharkContainerLayout.addView(shakeAnimLayout);

        TextView countdownTextView = new TextView(context);
        countdownTextView.setId(2097610726);
        countdownTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden and with no text, but as INVISIBLE it still takes one 14sp line of height
        // above the rock image inside the box.
        countdownTextView.setVisibility(View.INVISIBLE);
        countdownTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        shakeAnimLayout.addView(countdownTextView);

        ImageView rockView = ViewCreator.newImageView(context, 2097610725);
        rockView.setLayoutParams(new LinearLayout.LayoutParams(PageDrawer.dp2px(context, 60f), PageDrawer.dp2px(context, 60f)));
        ResHelper.setDrawable(context, "tt_splash_rock", rockView);
        shakeAnimLayout.addView(rockView);

        // SP text sizes in this layout follow the user's system font scale, unlike the DIP sizes
        // used by createWriggleView and createRockView.
        TextView tips2Text = ViewCreator.newTextView(context, 2097610724);
        tips2Text.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tips2Text.setSingleLine(true);
        tips2Text.setText("摇一摇");
        tips2Text.setTextColor(Color.WHITE);
        tips2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        shakeAnimLayout.addView(tips2Text);

        TextView tips3Text = ViewCreator.newTextView(context, 2097610723);
        LinearLayout.LayoutParams tips3TextViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tips3TextViewParams.gravity = Gravity.CENTER;
        tips3TextViewParams.setMargins(0, PageDrawer.dp2px(context, 12f), 0, 0);
        tips3Text.setLayoutParams(tips3TextViewParams);
        // The shadow has radius 4 and is offset 3 right and 3 down in raw pixels, since these
        // floats skip dp2px. #99000000 is black at alpha 0x99, which is 153 of 255, or about 60
        // percent.
        tips3Text.setShadowLayer(4.0f, 3, 3, Color.parseColor("#99000000"));
        // The caption reads "go to the detail page or a third-party app". No text size is set, so
        // it keeps the TextView default.
        tips3Text.setText("前往详情页或第三方应用");
        tips3Text.setTextColor(Color.WHITE);
        sharkContainerLayout.addView(tips3Text);
        return sharkContainerLayout;
    }

    /**
     * 扭一扭布局
     */
    public static View createWriggleView(Context context) {
        // Builds a column: a 110 box with a 4 bottom margin holding a LottieAnimationView, then a
        // bold 18 title and a bold 14 subtitle. Both texts come from string resources.
        LinearLayout sharkContainerLayout = new LinearLayout(context);
        sharkContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sharkContainerLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wriggleLayout = new LinearLayout(context);
        wriggleLayout.setId(2097610722);
        LinearLayout.LayoutParams wriggleLayoutParams = new LinearLayout.LayoutParams(PageDrawer.dp2px(context, 110f), PageDrawer.dp2px(context, 110f));
        wriggleLayoutParams.gravity = Gravity.CENTER;
        wriggleLayoutParams.setMargins(0, 0, 0, PageDrawer.dp2px(context, 4));
        wriggleLayout.setLayoutParams(wriggleLayoutParams);
        wriggleLayout.setGravity(Gravity.CENTER);
        wriggleLayout.setOrientation(LinearLayout.VERTICAL);
        wriggleLayout.setVisibility(View.VISIBLE);
        sharkContainerLayout.addView(wriggleLayout);
        // The 100 by 100 Lottie view sits in the 110 box with centered gravity, which leaves 5 on
        // each side. No animation is assigned to it here.
        LottieAnimationView wriggleAnimView = new LottieAnimationView(context);
        wriggleAnimView.setId(2097610706);
        wriggleAnimView.setLayoutParams(new LinearLayout.LayoutParams(PageDrawer.dp2px(context, 100f), PageDrawer.dp2px(context, 100f)));
        wriggleLayout.addView(wriggleAnimView);

        TextView tipsText = new TextView(context);
        LinearLayout.LayoutParams tipsTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsTextParams.gravity = Gravity.CENTER;
        tipsText.setLayoutParams(tipsTextParams);
        tipsText.setId(2097610719);
        tipsText.setSingleLine();
        // ResHelper.getStringId finds the id by name. context.getString throws
        // Resources.NotFoundException if that id names no string, which would abort building the
        // whole tree.
        tipsText.setText(context.getString(ResHelper.getStringId(context,"tt_splash_wriggle_top_text")));
        tipsText.setTextColor(Color.WHITE);
        // A DIP size ignores the user's font scale, so the title stays at 18 whatever the system
        // font setting. setSingleLine keeps it to one line.
        tipsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tipsText.setTypeface(null, Typeface.BOLD);
        // #4D000000 is black at alpha 0x4D, which is 77 of 255, or about 30 percent. The radius 2
        // and the 0.5 downward offset are raw pixels.
        tipsText.setShadowLayer(2, 0.f, 0.5f,  Color.parseColor("#4D000000"));
        sharkContainerLayout.addView(tipsText);

        TextView tips2Text = new TextView(context);
        tips2Text.setId(2097610718);
        LinearLayout.LayoutParams tips2TextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tips2TextParams.gravity = Gravity.CENTER;
        tips2Text.setLayoutParams(tips2TextParams);
        tips2Text.setSingleLine();
        tips2Text.setText(context.getString(ResHelper.getStringId(context,"tt_splash_wriggle_text")));
        tips2Text.setTextColor(Color.WHITE);
        tips2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tips2Text.setTypeface(null, Typeface.BOLD);
        tips2Text.setShadowLayer(2, 0.f, 0.5f,  Color.parseColor("#4D000000"));
        sharkContainerLayout.addView(tips2Text);
        return sharkContainerLayout;
    }

    /**
     * 一直摇的手势
     */
    public static View createRockView(Context context) {
        // Builds a column: two hidden texts, a centered box with the tt_splash_rock image, then an
        // 18 title and a 14 caption from string resources. It reuses createShakeView's ids, but
        // here 2097610726 is the top text, 2097610728 is the second text, and 2097610724 sits in
        // the column rather than in the box. The box also has no fixed size and just wraps its
        // image.
        LinearLayout rockContainer = new LinearLayout(context);
        rockContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rockContainer.setOrientation(LinearLayout.VERTICAL);
        TextView tipsTextTop = new TextView(context);
        tipsTextTop.setId(2097610726);
        LinearLayout.LayoutParams tipsTextTopParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsTextTopParams.gravity = Gravity.CENTER;
        tipsTextTopParams.setMargins(0, PageDrawer.dp2px(context, 12), 0, 0);
        tipsTextTop.setLayoutParams(tipsTextTopParams);
        // Both upper texts start INVISIBLE and empty, so they keep their space and the image below
        // does not shift when they are shown.
        tipsTextTop.setVisibility(View.INVISIBLE);
        tipsTextTop.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        rockContainer.addView(tipsTextTop);
        TextView tipsTextClick = new TextView(context);
        tipsTextClick.setId(2097610728);
        LinearLayout.LayoutParams tipsTextClickParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsTextClickParams.gravity = Gravity.CENTER;
        tipsTextClick.setLayoutParams(tipsTextClickParams);
        tipsTextClick.setVisibility(View.INVISIBLE);
        tipsTextClick.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        rockContainer.addView(tipsTextClick);
        LinearLayout rockView = new LinearLayout(context);
        rockView.setId(2097610727);
        LinearLayout.LayoutParams rockViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rockViewParams.gravity = Gravity.CENTER;
        rockView.setLayoutParams(rockViewParams);
        rockView.setGravity(Gravity.CENTER);
        rockView.setOrientation(LinearLayout.VERTICAL);
        rockContainer.addView(rockView);
        ImageView fishImageView = new ImageView(context);
        fishImageView.setId(2097610725);
        fishImageView.setLayoutParams(new LinearLayout.LayoutParams(PageDrawer.dp2px(context, 60f), PageDrawer.dp2px(context, 60f)));
        ResHelper.setDrawable(context, "tt_splash_rock", fishImageView);
        rockView.addView(fishImageView);
        TextView fishTextTv = ViewCreator.newTextView(context, 2097610724);
        LinearLayout.LayoutParams fishTextTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fishTextTvParams.gravity = Gravity.CENTER;
        fishTextTvParams.setMargins(0, PageDrawer.dp2px(context, 12), 0, 0);
        fishTextTv.setLayoutParams(fishTextTvParams);
        fishTextTv.setSingleLine(true);
        fishTextTv.setShadowLayer(4.0f, 3, 3, Color.parseColor("#99000000"));
        fishTextTv.setText(context.getString(ResHelper.getStringId(context,"tt_splash_rock_top_text")));
        fishTextTv.setTextColor(Color.WHITE);
        fishTextTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        rockContainer.addView(fishTextTv);
        TextView tips3Text = ViewCreator.newTextView(context, 2097610723);
        LinearLayout.LayoutParams tips3TextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tips3TextParams.gravity = Gravity.CENTER;
        tips3TextParams.setMargins(0, PageDrawer.dp2px(context, 12), 0, 0);
        tips3Text.setLayoutParams(tips3TextParams);
        tips3Text.setShadowLayer(4.0f, 3, 3, Color.parseColor("#99000000"));
        tips3Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tips3Text.setText(context.getString(ResHelper.getStringId(context,"tt_splash_rock_text")));
        tips3Text.setTextColor(Color.WHITE);
        rockContainer.addView(tips3Text);
        return rockContainer;
    }


    /**
     * Fills its parent and pins a full-width, 100-tall column to the bottom. The column holds
     * three stacked tt_white_slide_up arrows at its top, a stretching spacer, and a text with a 5
     * bottom margin.
     */
    public static View createSlideUpArrowsView(Context context) {
        LinearLayout slideContainer = new LinearLayout(context);
        slideContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Gravity.BOTTOM | Gravity.CENTER equals BOTTOM | CENTER_HORIZONTAL: 0x50 | 0x11 gives
        // 0x51, because BOTTOM's vertical bits already contain CENTER_VERTICAL's 0x10.
        slideContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        LinearLayout slideLayout = new LinearLayout(context);
        slideLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, PageDrawer.dp2px(context, 100f)));
        slideLayout.setGravity(Gravity.CENTER);
        slideLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout slideImageContainer = new FrameLayout(context);
        slideImageContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView zoomImg1 = new ImageView(context);
        zoomImg1.setId(2097610751);
        // The three 19 by 15 arrows share one FrameLayout and differ only in top margin (0, 7 and
        // 14), so each overlaps the one above by 8. The frame wraps to 14 + 15 = 29 tall, and
        // FIT_XY stretches each drawable to exactly 19 by 15.
        FrameLayout.LayoutParams zoomImg1Params = new FrameLayout.LayoutParams(PageDrawer.dp2px(context, 19f), PageDrawer.dp2px(context, 15f));
        zoomImg1Params.gravity = Gravity.CENTER_HORIZONTAL;
        zoomImg1.setLayoutParams(zoomImg1Params);
        zoomImg1.setScaleType(ImageView.ScaleType.FIT_XY);
        ResHelper.setDrawable(context, "tt_white_slide_up", zoomImg1);
        ImageView zoomImg2 = ViewCreator.newImageView(context, 2097610750);
        FrameLayout.LayoutParams zoomImg2Params = new FrameLayout.LayoutParams(PageDrawer.dp2px(context, 19f), PageDrawer.dp2px(context, 15f));
        zoomImg2Params.gravity = Gravity.CENTER_HORIZONTAL;
        zoomImg2Params.topMargin = PageDrawer.dp2px(context, 7f);
        zoomImg2.setLayoutParams(zoomImg2Params);
        zoomImg2.setScaleType(ImageView.ScaleType.FIT_XY);
        ResHelper.setDrawable(context, "tt_white_slide_up", zoomImg2);
        ImageView zoomImg3 = ViewCreator.newImageView(context, 2097610749);
        FrameLayout.LayoutParams zoomImg3Params = new FrameLayout.LayoutParams(PageDrawer.dp2px(context, 19f), PageDrawer.dp2px(context, 15f));
        zoomImg3Params.gravity = Gravity.CENTER_HORIZONTAL;
        zoomImg3Params.topMargin = PageDrawer.dp2px(context, 14f);
        zoomImg3.setLayoutParams(zoomImg3Params);
        zoomImg3.setScaleType(ImageView.ScaleType.FIT_XY);
        ResHelper.setDrawable(context, "tt_white_slide_up", zoomImg3);
        // Children are added in margin order, so the lowest arrow draws last, over the other two.
        slideImageContainer.addView(zoomImg1);
        slideImageContainer.addView(zoomImg2);
        slideImageContainer.addView(zoomImg3);
        slideLayout.addView(slideImageContainer);

        View slideMiddleView = new View(context);
        // A height of 0 with weight 1 makes this spacer take whatever part of the 100 is left
        // after the arrows and the text, which pushes the text to the bottom of the column.
        slideMiddleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        slideLayout.addView(slideMiddleView);
        TextView slideText = new TextView(context);
        slideText.setId(2097610748);
        LinearLayout.LayoutParams slideTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        slideText.setLayoutParams(slideTextParams);
        // The margin is set after setLayoutParams, but on the same params object the view already
        // holds, so it still applies at the next layout.
        slideTextParams.setMargins(0, 0, 0, PageDrawer.dp2px(context, 5f));
        slideText.setGravity(Gravity.CENTER_HORIZONTAL);
        slideText.setTextColor(Color.WHITE);
        slideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        slideLayout.addView(slideText);
        slideContainer.addView(slideLayout);

        return slideContainer;
    }


    /**
     * Builds a 247 by 56 button with the tt_splash_unlock_btn_bg background and a tip text 12
     * below it. Inside the button, a 48 image is pinned to the start, a 48 icon to the end, and a
     * FlowLightView stretches between them.
     */
    public static View createUnlockButtonView(Context context) {
        RelativeLayout unlockBtnView = new RelativeLayout(context);
        unlockBtnView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout unlockBtnContainer = new RelativeLayout(context);
        unlockBtnContainer.setId(2097610746);
        RelativeLayout.LayoutParams unlockBtnContainerParam = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 247f), PageDrawer.dp2px(context, 56f));
        unlockBtnContainerParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        unlockBtnContainer.setLayoutParams(unlockBtnContainerParam);
        ResHelper.setDrawable(context, "tt_splash_unlock_btn_bg", unlockBtnContainer);
        ImageView unlocImgView = ViewCreator.newImageView(context, 2097610745);
        RelativeLayout.LayoutParams unlocImgViewParam = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 48f), PageDrawer.dp2px(context, 48f));
        unlocImgViewParam.addRule(RelativeLayout.ALIGN_PARENT_START);
        // CENTER_VERTICAL in the 56-tall button leaves each 48 image 4 free above and 4 below.
        unlocImgViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
        unlocImgViewParam.setMargins(PageDrawer.dp2px(context, 4f), 0, 0, 0);
        unlocImgView.setLayoutParams(unlocImgViewParam);
        ResHelper.setDrawable(context, "tt_splash_unlock_image_go", unlocImgView);
        View flowLightView = new FlowLightView(context);
        flowLightView.setId(2097610744);
        RelativeLayout.LayoutParams flowLightViewParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, PageDrawer.dp2px(context, 24f));
        flowLightViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
        flowLightViewParam.setMargins(PageDrawer.dp2px(context, 12f), 0, PageDrawer.dp2px(context, 12f), 0);
        // START_OF the end icon and END_OF the start image override the MATCH_PARENT width, so the
        // light spans the gap between them. For a width of 247: 247 − (4 + 48 + 12) − (12 + 2 + 48
        // + 4) = 117. RelativeLayout resolves these sibling ids by its rules, not by add order, so
        // the icon may be added after this view.
        flowLightViewParam.addRule(RelativeLayout.START_OF, 2097610743);
        flowLightViewParam.addRule(RelativeLayout.END_OF, 2097610745);
        flowLightView.setLayoutParams(flowLightViewParam);


        ImageView unlockIcon = ViewCreator.newImageView(context, 2097610743);
        RelativeLayout.LayoutParams unlockIconParam = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 48f), PageDrawer.dp2px(context, 48f));
        unlockIconParam.addRule(RelativeLayout.ALIGN_PARENT_END);
        unlockIconParam.addRule(RelativeLayout.CENTER_VERTICAL);
        // setMarginStart and setMarginEnd follow the layout direction, while the start image and
        // the light use setMargins, which sets left and right.
        unlockIconParam.setMarginStart(PageDrawer.dp2px(context, 2f));
        unlockIconParam.setMarginEnd(PageDrawer.dp2px(context, 4f));
        unlockIcon.setLayoutParams(unlockIconParam);
        ResHelper.setDrawable(context, "tt_splash_unlock_icon_empty", unlockIcon);


        unlockBtnContainer.addView(unlocImgView);
        unlockBtnContainer.addView(flowLightView);
        unlockBtnContainer.addView(unlockIcon);

        TextView unlockTips = new TextView(context);
        unlockTips.setId(2097610742);
        RelativeLayout.LayoutParams unlockTipsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // BELOW refers to unlockBtnContainer's id. It resolves only because both views are
        // children of the same parent, unlockBtnView.
        unlockTipsParams.addRule(RelativeLayout.BELOW, 2097610746);
        unlockTipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        unlockTipsParams.setMargins(0, PageDrawer.dp2px(context, 12f), 0, 0);
        unlockTips.setLayoutParams(unlockTipsParams);
        unlockTips.setTextColor(Color.WHITE);
        // Here the shadow radius and offsets go through dp2px, like the sizes, while the other
        // layouts pass raw pixel floats.
        unlockTips.setShadowLayer(PageDrawer.dp2px(context, 3f), PageDrawer.dp2px(context, 3f),
                PageDrawer.dp2px(context, 3f),
                Color.parseColor("#99000000"));

        unlockBtnView.addView(unlockBtnContainer);
        unlockBtnView.addView(unlockTips);

        return unlockBtnView;
    }

    /**
     * 甩一甩布局
     */
    public static View createShakeHandView(Context context) {
        // Builds a horizontal pill with the tt_splash_unlock_btn_bg background. It centers the
        // tt_splash_shake_hand image and a text inside 38 of padding left and right and 20 top and
        // bottom.
        LinearLayout handContainerLayout = new LinearLayout(context);
        handContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ResHelper.setDrawable(context, "tt_splash_unlock_btn_bg", handContainerLayout);
        handContainerLayout.setPadding(PageDrawer.dp2px(context, 38f), PageDrawer.dp2px(context, 20f), PageDrawer.dp2px(context, 38f), PageDrawer.dp2px(context, 20f));
        handContainerLayout.setGravity(Gravity.CENTER);

        handContainerLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView handImgView = new ImageView(context);
        handImgView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ResHelper.setDrawable(context, "tt_splash_shake_hand", handImgView);

        TextView handTextView = new TextView(context);
        handTextView.setId(2097610747);
        LinearLayout.LayoutParams handTextViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A left margin of 8 spaces the text from the image. The text is empty here, and its 17sp
        // size follows the user's font scale.
        handTextViewParams.setMargins(PageDrawer.dp2px(context, 8), 0, 0, 0);
        handTextView.setLayoutParams(handTextViewParams);
        handTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        handTextView.setTextColor(Color.WHITE);
        handContainerLayout.addView(handImgView);

        handContainerLayout.addView(handTextView);

        return handContainerLayout;
    }

    /**
     * Fills its parent and pins a 46 by 32 box to the bottom center, holding only the
     * tt_splash_slide_up_10 image. The BOTTOM | CENTER pair resolves as in
     * createSlideUpArrowsView.
     */
    public static View createSlideUp10View(Context context) {
        LinearLayout slideUp10Container = new LinearLayout(context);
        slideUp10Container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        slideUp10Container.setGravity(Gravity.BOTTOM | Gravity.CENTER);

        LinearLayout slideUp10Layout = new LinearLayout(context);
        slideUp10Layout.setLayoutParams(new LinearLayout.LayoutParams(PageDrawer.dp2px(context, 46f), PageDrawer.dp2px(context, 32f)));

        int color = Color.parseColor("#99000000");

        // DrawableFactory.createDrawable receives 0, the 60 percent black color, a one-element
        // array holding 40, null, 1, and #88FFFFFF. That last color is white at alpha 0x88, which
        // is 136 of 255, or about 53 percent.
        slideUp10Layout.setBackground(DrawableFactory.createDrawable(0, color, new int[]{PageDrawer.dp2px(context, 40f)}, null, PageDrawer.dp2px(context, 1f), Color.parseColor("#88FFFFFF")));

        slideUp10Layout.setGravity(Gravity.CENTER);
        slideUp10Layout.setOrientation(LinearLayout.VERTICAL);

        ImageView slideUpContentImage = new ImageView(context);
        slideUpContentImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ResHelper.setDrawable(context, "tt_splash_slide_up_10", slideUpContentImage);
        slideUp10Layout.addView(slideUpContentImage);
        slideUp10Container.addView(slideUp10Layout);

        return slideUp10Container;
    }

    /**
     * 上滑动布局
     */
    public static View createSlideUpView(Context context) {
        // A full-size RelativeLayout anchored on the 14 by 100 tt_splash_slide_up_arrow image with
        // id 2097610732. The circle, the finger and the bar line up on its bottom edge, the first
        // text sits below it, and the second text sits below the first. Child clipping is off, so
        // views pushed past the bounds by negative margins still draw.
        RelativeLayout slideUpContainer = new RelativeLayout(context);
        slideUpContainer.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        slideUpContainer.setGravity(Gravity.CENTER_VERTICAL);
        slideUpContainer.setClipChildren(false);
        // The −24 bottom margin puts the circle's bottom 24 below the arrow's bottom, so two
        // thirds of the 36 circle hangs below the arrow's end. Alpha 0 keeps it laid out but
        // unseen.
        View slideUpCircle = ViewCreator.newImageView(context, 2097610735);
        RelativeLayout.LayoutParams slideUpCircleParams = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 36f), PageDrawer.dp2px(context, 36f));
        slideUpCircleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        slideUpCircleParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        slideUpCircleParams.setMargins(0, 0, 0, PageDrawer.dp2px(context, -24f));
        slideUpCircle.setLayoutParams(slideUpCircleParams);
        ResHelper.setDrawable(context, "tt_splash_slide_up_circle", slideUpCircle);
        slideUpCircle.setAlpha(0);

        ImageView slideUpFinger = new ImageView(context);
        slideUpFinger.setId(2097610734);
        RelativeLayout.LayoutParams slideUpFingerParams = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 67f), PageDrawer.dp2px(context, 51f));
        slideUpFingerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // RIGHT_OF puts the finger's left edge at the arrow's right edge, and the −7 left margin
        // pulls it 7 back over the arrow. The −20 bottom margin drops it 20 below the arrow's
        // bottom.
        slideUpFingerParams.addRule(RelativeLayout.RIGHT_OF, 2097610732);
        slideUpFingerParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        slideUpFingerParams.setMargins(PageDrawer.dp2px(context, -7f), 0, 0, PageDrawer.dp2px(context, -20f));
        slideUpFinger.setLayoutParams(slideUpFingerParams);
        ResHelper.setDrawable(context, "tt_splash_slide_up_finger", slideUpFinger);
        slideUpFinger.setAlpha(0);


        ImageView slideUpBg = new ImageView(context);
        slideUpBg.setId(2097610733);
        // With a height of 0, the 10-wide bar takes no space as built. Only its bottom is tied to
        // the arrow's bottom, so any height set on it later makes it grow upward from that edge.
        RelativeLayout.LayoutParams slideUpBgParams = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 10f), 0);
        slideUpBgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        slideUpBgParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        slideUpBg.setLayoutParams(slideUpBgParams);
        ResHelper.setDrawable(context, "tt_splash_slide_up_bg", slideUpBg);

        // This arrow is added fourth, yet the earlier siblings refer to it. RelativeLayout orders
        // measurement by the rules, not by add order.
        ImageView slideUpImage = ViewCreator.newImageView(context, 2097610732);
        RelativeLayout.LayoutParams slideUpImageParams = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 14f), PageDrawer.dp2px(context, 100f));
        slideUpImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        slideUpImage.setLayoutParams(slideUpImageParams);
        ResHelper.setDrawable(context, "tt_splash_slide_up_arrow", slideUpImage);

        TextView slideUpTextView = ViewCreator.newTextView(context, 2097610731);
        RelativeLayout.LayoutParams slideUpTextViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        slideUpTextViewParams.addRule(RelativeLayout.BELOW, 2097610732);
        slideUpTextView.setLayoutParams(slideUpTextViewParams);
        slideUpTextView.setTextColor(Color.WHITE);
        // 向上滑动 reads "slide up". The text below it, with id 2097610730, is left empty here.
        slideUpTextView.setText("向上滑动");
        slideUpTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        slideUpTextView.setShadowLayer(PageDrawer.dp2px(context, 4f), PageDrawer.dp2px(context, 3f),
                PageDrawer.dp2px(context, 3f),
                Color.parseColor("#99000000"));
        slideUpTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView slideUp2TextView = new TextView(context);
        slideUp2TextView.setId(2097610730);
        RelativeLayout.LayoutParams slideUp2TextViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        slideUp2TextViewParams.addRule(RelativeLayout.BELOW, 2097610731);
        slideUp2TextView.setLayoutParams(slideUp2TextViewParams);
        slideUp2TextView.setTextColor(Color.WHITE);
        slideUp2TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        slideUp2TextView.setShadowLayer(PageDrawer.dp2px(context, 4f), PageDrawer.dp2px(context, 3f),
                PageDrawer.dp2px(context, 3f),
                Color.parseColor("#99000000"));
        slideUp2TextView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Add order sets drawing order: the circle draws first, and the finger, the bar, the arrow
        // and the texts draw over it in turn.
        slideUpContainer.addView(slideUpCircle);
        slideUpContainer.addView(slideUpFinger);
        slideUpContainer.addView(slideUpBg);
        slideUpContainer.addView(slideUpImage);
        slideUpContainer.addView(slideUpTextView);
        slideUpContainer.addView(slideUp2TextView);

        return slideUpContainer;
    }


    /**
     * Builds two levels: a full-size outer RelativeLayout and, centered in it, an inner one with
     * 60 of left padding that wraps the circle, the bar and the finger. The text goes in the outer
     * layout. It reuses createSlideUpView's ids 2097610735, 2097610734, 2097610733 and 2097610730
     * for the matching parts, but has no view with 2097610732.
     */
    public static View createSlideUpAnimView(Context context) {
        RelativeLayout slideUpAnimView = new RelativeLayout(context);
        slideUpAnimView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slideUpAnimView.setClipChildren(false);
        slideUpAnimView.setClipToPadding(false);
        slideUpAnimView.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout slideUpContainer = new RelativeLayout(context);
        slideUpContainer.setId(2097610729);
        ViewGroup.MarginLayoutParams slideUpContainerParam = ViewCreator.newRelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT);
        slideUpContainerParam.setMargins(0, 0, 0, 0);
        slideUpContainer.setLayoutParams(slideUpContainerParam);
        slideUpContainer.setClipChildren(false);
        slideUpContainer.setClipToPadding(false);
        // The inner width wraps its farthest-reaching child plus the padding. The finger ends at
        // 60 + 35 + 160 = 255, beyond the circle's 60 + 80 = 140, so the inner width is 255.
        slideUpContainer.setPadding(PageDrawer.dp2px(context, 60f), 0, 0, 0);

        slideUpAnimView.addView(slideUpContainer);

        ImageView slideUpAnimCircle = ViewCreator.newImageView(context, 2097610735);
        RelativeLayout.LayoutParams slideUpAnimCircleParams = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 80f), PageDrawer.dp2px(context, 80f));
        slideUpAnimCircleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        slideUpAnimCircleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // ALIGN_PARENT_LEFT puts the 80 circle at the 60 padding, so its center is 100 from the
        // inner left edge. The −40 bottom margin leaves half of it below the inner bottom.
        slideUpAnimCircleParams.setMargins(0, 0, 0, -PageDrawer.dp2px(context, 40f));
        slideUpAnimCircle.setLayoutParams(slideUpAnimCircleParams);
        slideUpAnimCircle.setAlpha(0);
        ResHelper.setDrawable(context, "tt_splash_slide_up_circle", slideUpAnimCircle);
        slideUpContainer.addView(slideUpAnimCircle);

        ImageView slideUpAnimBg = ViewCreator.newImageView(context, 2097610733);
        RelativeLayout.LayoutParams slideUpAnimBgParams = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 16f), 0);
        slideUpAnimBgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        slideUpAnimBgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 16-wide bar starts at 60 + 36 = 96, so its center at 104 sits 4 right of the
        // circle's center. Its height of 0 grows upward from the inner bottom if it is set later.
        slideUpAnimBgParams.setMargins(PageDrawer.dp2px(context, 36f), 0, 0, 0);
        slideUpAnimBg.setLayoutParams(slideUpAnimBgParams);
        ResHelper.setDrawable(context, "tt_splash_slide_up_bg", slideUpAnimBg);
        slideUpContainer.addView(slideUpAnimBg);

        ImageView slideUpAnimFinger = ViewCreator.newImageView(context, 2097610734);
        RelativeLayout.LayoutParams slideUpAnimFingerParams = new RelativeLayout.LayoutParams(PageDrawer.dp2px(context, 160f), PageDrawer.dp2px(context, 120f));
        slideUpAnimFingerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // With no horizontal rule, the finger starts at the 60 padding plus its 35 margin, at 95.
        // The −40 bottom margin drops its bottom 40 below the inner bottom, level with the
        // circle's bottom.
        slideUpAnimFingerParams.setMargins(PageDrawer.dp2px(context, 35f), 0, 0, -PageDrawer.dp2px(context, 40f));
        slideUpAnimFinger.setLayoutParams(slideUpAnimFingerParams);
        slideUpAnimFinger.setAlpha(0);
        ResHelper.setDrawable(context, "tt_splash_slide_up_finger", slideUpAnimFinger);
        slideUpContainer.addView(slideUpAnimFinger);

        TextView slideUpAnimText = ViewCreator.newTextView(context, 2097610730);
        RelativeLayout.LayoutParams slideUpAnimTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, PageDrawer.dp2px(context, 20f));
        slideUpAnimTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The text goes in the outer view, not the inner one. With a height of 20 and a −95 bottom
        // margin it lies wholly below the outer view: its top is 75 and its bottom 95 past the
        // outer bottom. The outer view does not clip it, though any ancestor that clips its
        // children would hide it.
        slideUpAnimTextParams.setMargins(0, 0, 0, -PageDrawer.dp2px(context, 95f));
        slideUpAnimText.setLayoutParams(slideUpAnimTextParams);
        slideUpAnimText.setGravity(Gravity.CENTER_HORIZONTAL);
        slideUpAnimText.setShadowLayer(4.0f, 3, 3, Color.parseColor("#99000000"));
        slideUpAnimText.setTextColor(Color.WHITE);
        slideUpAnimText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        slideUpAnimView.addView(slideUpAnimText);


        return slideUpAnimView;
    }

}
