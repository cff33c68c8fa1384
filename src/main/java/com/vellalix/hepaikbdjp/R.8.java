package com.vellalix.hepaikbdjp;

public final class R {
    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int file_paths = 2132148228;
        public static int input_method = 2132148229;
    }

    public static final class style {
        public static int ActivityDialogTheme = 2132017153;
        public static int CommentRatingBar = 2132017463;
        public static int CreateDetailItemEditStyle = 2132017464;
        public static int InviteFriendRecordAdapterItemStyle = 2132017481;
        public static int InviteFriendRecordTitleOptionStyle = 2132017482;
        public static int InvitePredictMoneyTextStyle = 2132017483;
        public static int InvitePredictTextStyle = 2132017484;
        public static int KeyboardViewModifierKeyTextStyle = 2132017485;
        public static int LoginCodeBoxStyle = 2132017486;
        public static int MakeVideoBtnStyle = 2132017487;
        public static int MakeVideoRatioStyle = 2132017488;
        public static int MakeVideoTitleStyle = 2132017489;
        public static int MineFunctionItemStyle = 2132017510;
        public static int MyKeyboardSortDialogStyle = 2132017512;
        public static int PayRetentionCountdown = 2132017513;
        public static int PayRetentionCountdownSeparator = 2132017514;
        public static int PopupOperateChatRecordItemStyle = 2132017529;
        public static int PopupOperateChatRecordItemStyle_Line = 2132017530;
        public static int ProgressBarLoadingStyle = 2132017562;
        public static int SearchTitleStyle = 2132017580;
        public static int SetItemNextStyle = 2132017581;
        public static int SetLineStyle = 2132017582;
        public static int SettingItemTitleStyle = 2132017583;
        public static int ThemeTextCancelBtnStyle = 2132017993;
        public static int ThemeTextSureBtnStyle = 2132017994;
        public static int Theme_ChatProject = 2132017791;
        public static int Theme_KeyboardScreenshotPermission = 2132017799;
        public static int Theme_StarProject = 2132017877;
        public static int Theme_TransparentPermission = 2132017878;
        public static int TryOutMessageTextStyle = 2132017995;
        public static int VideoCompetitionEditTextBgStyle = 2132017996;
        public static int VideoCompetitionEditTextStyle = 2132017997;
        public static int VideoCompetitionTitleStyle = 2132017998;
        public static int VipRetentionCountdown = 2132017999;
        public static int videoSeekbar = 2132018379;
    }

    public static final class styleable {
        public static int AutoVerticalWrapLayout_horizontal_space = 0;
        public static int AutoVerticalWrapLayout_lines = 1;
        public static int AutoVerticalWrapLayout_vertical_space = 2;
        public static int[] AutoVerticalWrapLayout = { 2130969328, 2130969520, 2130970331 };

        public static int BlinkingDotTextView_dotColor = 0;
        public static int BlinkingDotTextView_dotRadius = 1;
        public static int BlinkingDotTextView_dotSpacing = 2;
        public static int[] BlinkingDotTextView = { 2130969065, 2130969066, 2130969067 };

        public static int CircularProgressBar_circleBackgroundColor = 0;
        public static int CircularProgressBar_circleWidth = 1;
        public static int CircularProgressBar_maxProgress = 2;
        public static int CircularProgressBar_progress = 3;
        public static int CircularProgressBar_progressColor = 4;
        public static int CircularProgressBar_progressTextColor = 5;
        public static int CircularProgressBar_progressTextSize = 6;
        public static int CircularProgressBar_showProgressText = 7;
        public static int CircularProgressBar_startAngle = 8;
        public static int[] CircularProgressBar = {
                2130968858, 2130968861, 2130969627, 2130969793, 2130969796,
                2130969797, 2130969798, 2130969923, 2130970034
        };

        public static int CursorFlickerTextView_cursorColor = 0;
        public static int CursorFlickerTextView_cursorSpacing = 1;
        public static int CursorFlickerTextView_cursorWidth = 2;
        public static int[] CursorFlickerTextView = { 2130969007, 2130969009, 2130969010 };

        public static int CustomCountdownTimeView_timeBlockColor = 0;
        public static int CustomCountdownTimeView_timeBlockHeight = 1;
        public static int CustomCountdownTimeView_timeBlockInterval = 2;
        public static int CustomCountdownTimeView_timeBlockRadius = 3;
        public static int CustomCountdownTimeView_timeBlockWidth = 4;
        public static int CustomCountdownTimeView_timeFontBold = 5;
        public static int CustomCountdownTimeView_timeFontColor = 6;
        public static int CustomCountdownTimeView_timeFontIntervalColor = 7;
        public static int CustomCountdownTimeView_timeFontSize = 8;
        public static int[] CustomCountdownTimeView = {
                2130970218, 2130970219, 2130970220, 2130970221, 2130970222,
                2130970223, 2130970224, 2130970225, 2130970226
        };

        public static int CustomExactlyTextView_tPaddingVertical = 0;
        public static int CustomExactlyTextView_tText = 1;
        public static int CustomExactlyTextView_tTextColor = 2;
        public static int CustomExactlyTextView_tTextSize = 3;
        public static int[] CustomExactlyTextView = { 2130970084, 2130970085, 2130970086, 2130970087 };

        public static int CustomPictureScaleOptionView_cBackgroundColor = 0;
        public static int CustomPictureScaleOptionView_cBlockColor = 1;
        public static int CustomPictureScaleOptionView_cBlockHeight = 2;
        public static int CustomPictureScaleOptionView_cBlockRadius = 3;
        public static int CustomPictureScaleOptionView_cBlockTextInterval = 4;
        public static int CustomPictureScaleOptionView_cBlockWidth = 5;
        public static int CustomPictureScaleOptionView_cBorderColor = 6;
        public static int CustomPictureScaleOptionView_cBorderWidth = 7;
        public static int CustomPictureScaleOptionView_cRadius = 8;
        public static int CustomPictureScaleOptionView_cText = 9;
        public static int CustomPictureScaleOptionView_cTextColor = 10;
        public static int CustomPictureScaleOptionView_cTextMarginBottom = 11;
        public static int CustomPictureScaleOptionView_cTextSize = 12;
        public static int CustomPictureScaleOptionView_mViewSelected = 13;
        public static int[] CustomPictureScaleOptionView = {
                2130968788, 2130968789, 2130968790, 2130968791, 2130968792,
                2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                2130968798, 2130968799, 2130968800, 2130969564
        };

        public static int ExpandTextView_exp_ellipsize = 0;
        public static int ExpandTextView_exp_expand_icon = 1;
        public static int ExpandTextView_exp_expand_icon_color = 2;
        public static int ExpandTextView_exp_expand_text = 3;
        public static int ExpandTextView_exp_expand_text_color = 4;
        public static int ExpandTextView_exp_fold_icon = 5;
        public static int ExpandTextView_exp_fold_icon_color = 6;
        public static int ExpandTextView_exp_fold_line = 7;
        public static int ExpandTextView_exp_fold_text = 8;
        public static int ExpandTextView_exp_fold_text_color = 9;
        public static int[] ExpandTextView = {
                2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
                2130969154, 2130969155, 2130969156, 2130969157, 2130969158
        };

        public static int GradientTextView_gradient_bold = 0;
        public static int GradientTextView_gradient_center_color = 1;
        public static int GradientTextView_gradient_custom_font = 2;
        public static int GradientTextView_gradient_end_color = 3;
        public static int GradientTextView_gradient_orientation = 4;
        public static int GradientTextView_gradient_start_color = 5;
        public static int[] GradientTextView = {
                2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260
        };

        public static int HorizontalScrollAutoWrap_hsw_horizontal_pace = 0;
        public static int HorizontalScrollAutoWrap_hsw_vertical_pace = 1;
        public static int[] HorizontalScrollAutoWrap = { 2130969330, 2130969331 };

        public static int ImageScanView_laserColor = 0;
        public static int ImageScanView_laserDrawable = 1;
        public static int ImageScanView_laserDrawableRatio = 2;
        public static int ImageScanView_laserScanStyle = 3;
        public static int ImageScanView_scannerAnimationDelay = 4;
        public static int ImageScanView_scannerLineHeight = 5;
        public static int ImageScanView_scannerLineMoveDistance = 6;
        public static int ImageScanView_showPointAnim = 7;
        public static int ImageScanView_viewScanStyle = 8;
        public static int[] ImageScanView = {
                2130969417, 2130969418, 2130969419, 2130969420, 2130969872,
                2130969873, 2130969874, 2130969922, 2130970333
        };

        public static int LightingAnimationView_la_colors = 0;
        public static int LightingAnimationView_la_duration = 1;
        public static int LightingAnimationView_la_k = 2;
        public static int LightingAnimationView_la_play_mode = 3;
        public static int LightingAnimationView_la_positions = 4;
        public static int LightingAnimationView_la_radius = 5;
        public static int LightingAnimationView_la_repeat = 6;
        public static int LightingAnimationView_la_w = 7;
        public static int[] LightingAnimationView = {
                2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
                2130969410, 2130969411, 2130969412
        };

        public static int ObliqueStrikeTextView_dividerColor = 0;
        public static int ObliqueStrikeTextView_lineWidth = 1;
        public static int[] ObliqueStrikeTextView = { 2130969055, 2130969518 };

        public static int RatingStarView_rsv_cornerRadius = 0;
        public static int RatingStarView_rsv_drawStrokeForEmptyStar = 1;
        public static int RatingStarView_rsv_drawStrokeForFullStar = 2;
        public static int RatingStarView_rsv_drawStrokeForHalfStar = 3;
        public static int RatingStarView_rsv_enableSelectRating = 4;
        public static int RatingStarView_rsv_onlyHalfStar = 5;
        public static int RatingStarView_rsv_rating = 6;
        public static int RatingStarView_rsv_starBackgroundColor = 7;
        public static int RatingStarView_rsv_starForegroundColor = 8;
        public static int RatingStarView_rsv_starMargin = 9;
        public static int RatingStarView_rsv_starNum = 10;
        public static int RatingStarView_rsv_starThickness = 11;
        public static int RatingStarView_rsv_strokeColor = 12;
        public static int RatingStarView_rsv_strokeWidth = 13;
        public static int[] RatingStarView = {
                2130969856, 2130969857, 2130969858, 2130969859, 2130969860,
                2130969861, 2130969862, 2130969863, 2130969864, 2130969865,
                2130969866, 2130969867, 2130969868, 2130969869
        };

        public static int RollingTextView_android_gravity = 4;
        public static int RollingTextView_android_shadowColor = 6;
        public static int RollingTextView_android_shadowDx = 7;
        public static int RollingTextView_android_shadowDy = 8;
        public static int RollingTextView_android_shadowRadius = 9;
        public static int RollingTextView_android_text = 5;
        public static int RollingTextView_android_textAppearance = 0;
        public static int RollingTextView_android_textColor = 3;
        public static int RollingTextView_android_textSize = 1;
        public static int RollingTextView_android_textStyle = 2;
        public static int RollingTextView_duration = 10;
        public static int RollingTextView_fontTypeface = 11;
        public static int[] RollingTextView = {
                16842804, 16842901, 16842903, 16842904, 16842927, 16843087,
                16843105, 16843106, 16843107, 16843108, 2130969109, 2130969244
        };

        public static int RoundedImageView_android_scaleType = 0;
        public static int RoundedImageView_riv_border_color = 1;
        public static int RoundedImageView_riv_border_width = 2;
        public static int RoundedImageView_riv_corner_radius = 3;
        public static int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static int RoundedImageView_riv_corner_radius_top_left = 6;
        public static int RoundedImageView_riv_corner_radius_top_right = 7;
        public static int RoundedImageView_riv_mutate_background = 8;
        public static int RoundedImageView_riv_oval = 9;
        public static int RoundedImageView_riv_tile_mode = 10;
        public static int RoundedImageView_riv_tile_mode_x = 11;
        public static int RoundedImageView_riv_tile_mode_y = 12;
        public static int[] RoundedImageView = {
                16843037, 2130969826, 2130969827, 2130969828, 2130969829,
                2130969830, 2130969831, 2130969832, 2130969833, 2130969834,
                2130969835, 2130969836, 2130969837
        };

        public static int ScanningRelativeLayout_layoutLightImage = 0;
        public static int ScanningRelativeLayout_layoutRadius = 1;
        public static int[] ScanningRelativeLayout = { 2130969427, 2130969429 };

        public static int ShapeBlurView_blur_border_color = 0;
        public static int ShapeBlurView_blur_border_width = 1;
        public static int ShapeBlurView_blur_corner_radius = 2;
        public static int ShapeBlurView_blur_corner_radius_bottom_left = 3;
        public static int ShapeBlurView_blur_corner_radius_bottom_right = 4;
        public static int ShapeBlurView_blur_corner_radius_top_left = 5;
        public static int ShapeBlurView_blur_corner_radius_top_right = 6;
        public static int ShapeBlurView_blur_down_sample = 7;
        public static int ShapeBlurView_blur_mode = 8;
        public static int ShapeBlurView_blur_overlay_color = 9;
        public static int ShapeBlurView_blur_radius = 10;
        public static int[] ShapeBlurView = {
                2130968738, 2130968739, 2130968740, 2130968741, 2130968742,
                2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
                2130968748
        };

        public static int TriangleView_triangleColor = 0;
        public static int TriangleView_triangleOrientation = 1;
        public static int[] TriangleView = { 2130970312, 2130970313 };

        public static int autoWrap_horizontalSpace = 0;
        public static int autoWrap_remove_place_padding = 1;
        public static int autoWrap_verticalSpace = 2;
        public static int[] autoWrap = { 2130969326, 2130969821, 2130970329 };

        public static int flowLayout_childViewPadding = 0;
        public static int flowLayout_defaultTextColor = 1;
        public static int flowLayout_defaultViewBackground = 2;
        public static int flowLayout_deleteIconMargin = 3;
        public static int flowLayout_deleteIconWidth = 4;
        public static int flowLayout_fixViewEditingBackground = 5;
        public static int flowLayout_fixViewTextColor = 6;
        public static int flowLayout_flowLayoutTextSize = 7;
        public static int flowLayout_horizontalSpacingSize = 8;
        public static int flowLayout_selectTextColor = 9;
        public static int flowLayout_selectViewBackground = 10;
        public static int flowLayout_tagHeight = 11;
        public static int flowLayout_verticalSpacingSize = 12;
        public static int[] flowLayout = {
                2130968837, 2130969034, 2130969036, 2130969037, 2130969038,
                2130969195, 2130969196, 2130969214, 2130969327, 2130969888,
                2130969889, 2130970117, 2130970330
        };
    }
}
