package com.facebook.ads;

public final class R {
  public static final class attr {
    public static final int fontProviderAuthority = 0x7f02009c;
    public static final int fontProviderCerts = 0x7f02009d;
    public static final int fontProviderFetchStrategy = 0x7f02009e;
    public static final int fontProviderFetchTimeout = 0x7f02009f;
    public static final int fontProviderPackage = 0x7f0200a0;
    public static final int fontProviderQuery = 0x7f0200a1;
    public static final int fontStyle = 0x7f0200a2;
    public static final int fontWeight = 0x7f0200a3;
    public static final int font = 0x7f02009a;

    public static final int adSize = 0x7f020022;
    public static final int adSizes = 0x7f020023;
    public static final int adUnitId = 0x7f020024;

    public static final int fastScrollEnabled = 0x7f020094;
    public static final int fastScrollHorizontalThumbDrawable = 0x7f020095;
    public static final int fastScrollHorizontalTrackDrawable = 0x7f020096;
    public static final int fastScrollVerticalThumbDrawable = 0x7f020097;
    public static final int fastScrollVerticalTrackDrawable = 0x7f020098;
    public static final int layoutManager = 0x7f0200b5;
    public static final int reverseLayout = 0x7f020116;
    public static final int spanCount = 0x7f02012d;
    public static final int stackFromEnd = 0x7f020133;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f030000;
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f040057;
    public static final int notification_icon_bg_color = 0x7f040058;
    public static final int notification_material_background_media_default_color = 0x7f040059;
    public static final int primary_text_default_material_dark = 0x7f04005e;
    public static final int ripple_material_light = 0x7f040064;
    public static final int secondary_text_default_material_dark = 0x7f040065;
    public static final int secondary_text_default_material_light = 0x7f040066;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f05005e;
    public static final int compat_button_inset_vertical_material = 0x7f05005f;
    public static final int compat_button_padding_horizontal_material = 0x7f050060;
    public static final int compat_button_padding_vertical_material = 0x7f050061;
    public static final int compat_control_corner_material = 0x7f050062;
    public static final int fastscroll_default_thickness = 0x7f050065;
    public static final int fastscroll_margin = 0x7f050066;
    public static final int fastscroll_minimum_range = 0x7f050067;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f05006f;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f050070;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f050071;
    public static final int notification_action_icon_size = 0x7f050072;
    public static final int notification_action_text_size = 0x7f050073;
    public static final int notification_big_circle_margin = 0x7f050074;
    public static final int notification_content_margin_start = 0x7f050075;
    public static final int notification_large_icon_height = 0x7f050076;
    public static final int notification_large_icon_width = 0x7f050077;
    public static final int notification_main_column_padding_top = 0x7f050078;
    public static final int notification_media_narrow_margin = 0x7f050079;
    public static final int notification_right_icon_size = 0x7f05007a;
    public static final int notification_right_side_padding_top = 0x7f05007b;
    public static final int notification_small_icon_background_padding = 0x7f05007c;
    public static final int notification_small_icon_size_as_large = 0x7f05007d;
    public static final int notification_subtext_size = 0x7f05007e;
    public static final int notification_top_pad = 0x7f05007f;
    public static final int notification_top_pad_large_text = 0x7f050080;
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f06009b;
    public static final int notification_bg = 0x7f06009c;
    public static final int notification_bg_low = 0x7f06009d;
    public static final int notification_bg_low_normal = 0x7f06009e;
    public static final int notification_bg_low_pressed = 0x7f06009f;
    public static final int notification_bg_normal = 0x7f0600a0;
    public static final int notification_bg_normal_pressed = 0x7f0600a1;
    public static final int notification_icon_background = 0x7f0600a2;
    public static final int notification_template_icon_bg = 0x7f0600a3;
    public static final int notification_template_icon_low_bg = 0x7f0600a4;
    public static final int notification_tile_bg = 0x7f0600a5;
    public static final int notify_panel_notification_icon_bg = 0x7f0600a6;
  }

  public static final class id {
    public static final int action0 = 0x7f070006;
    public static final int action_container = 0x7f07000e;
    public static final int action_divider = 0x7f070010;
    public static final int action_image = 0x7f070011;
    public static final int action_text = 0x7f070017;
    public static final int actions = 0x7f070018;
    public static final int async = 0x7f070030;
    public static final int blocking = 0x7f070034;
    public static final int button = 0x7f07003d;
    public static final int cancel_action = 0x7f07003f;
    public static final int center = 0x7f070046;
    public static final int chronometer = 0x7f07004b;
    public static final int end_padder = 0x7f070067;
    public static final int forever = 0x7f070071;
    public static final int icon = 0x7f070078;
    public static final int icon_group = 0x7f070079;
    public static final int info = 0x7f07007f;
    public static final int italic = 0x7f070082;
    public static final int item_touch_helper_previous_elevation = 0x7f070083;
    public static final int line1 = 0x7f07008d;
    public static final int line3 = 0x7f07008e;
    public static final int media_actions = 0x7f07009c;
    public static final int none = 0x7f0700ae;
    public static final int normal = 0x7f0700af;
    public static final int notification_background = 0x7f0700b0;
    public static final int notification_main_column = 0x7f0700b1;
    public static final int notification_main_column_container = 0x7f0700b2;
    public static final int radio = 0x7f0700bc;
    public static final int right_icon = 0x7f0700c4;
    public static final int right_side = 0x7f0700c5;
    public static final int standard = 0x7f0700e9;
    public static final int status_bar_latest_event_content = 0x7f0700eb;
    public static final int text = 0x7f0700f1;
    public static final int text2 = 0x7f0700f2;
    public static final int time = 0x7f0700f7;
    public static final int title = 0x7f0700f8;
    public static final int toolbar = 0x7f0700fb;
    public static final int wrap_content = 0x7f070116;
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 0x7f080002;
    public static final int google_play_services_version = 0x7f080004;
    public static final int status_bar_notification_info_maxnum = 0x7f080005;
  }

  public static final class layout {
    public static final int notification_action = 0x7f09003f;
    public static final int notification_action_tombstone = 0x7f090040;
    public static final int notification_media_action = 0x7f090041;
    public static final int notification_media_cancel_action = 0x7f090042;
    public static final int notification_template_big_media = 0x7f090043;
    public static final int notification_template_big_media_custom = 0x7f090044;
    public static final int notification_template_big_media_narrow = 0x7f090045;
    public static final int notification_template_big_media_narrow_custom = 0x7f090046;
    public static final int notification_template_custom_big = 0x7f090047;
    public static final int notification_template_icon_group = 0x7f090048;
    public static final int notification_template_lines_media = 0x7f090049;
    public static final int notification_template_media = 0x7f09004a;
    public static final int notification_template_media_custom = 0x7f09004b;
    public static final int notification_template_part_chronometer = 0x7f09004c;
    public static final int notification_template_part_time = 0x7f09004d;
  }

  public static final class string {
    public static final int common_google_play_services_unknown_issue = 0x7f0b0037;
    public static final int status_bar_notification_info_overflow = 0x7f0b0046;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0c00fb;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0c00fc;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0c00fd;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c00fe;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0c00ff;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f0c0100;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0c0101;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0c0102;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0103;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0c0104;
    public static final int Theme_IAPTheme = 0x7f0c011d;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0c016e;
    public static final int Widget_Compat_NotificationActionText = 0x7f0c016f;
  }

  public static final class styleable {
    public static final int[] AdsAttrs = new int[] {
      0x7f020022,
      0x7f020023,
      0x7f020024
    };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;

    public static final int[] FontFamily = new int[] {
      0x7f02009c,
      0x7f02009d,
      0x7f02009e,
      0x7f02009f,
      0x7f0200a0,
      0x7f0200a1
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = new int[] {
      0x01010532,
      0x01010533,
      0x0101053f,
      0x7f02009a,
      0x7f0200a2,
      0x7f0200a3
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;

    public static final int[] RecyclerView = new int[] {
      0x010100c4,
      0x010100f1,
      0x7f020094,
      0x7f020095,
      0x7f020096,
      0x7f020097,
      0x7f020098,
      0x7f0200b5,
      0x7f020116,
      0x7f02012d,
      0x7f020133
    };
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;
  }
}
