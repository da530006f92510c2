package com.android.databinding.library;

public final class R {
	private R() {}
	public static final class attr {
		private attr() {}
		public static final int font = 0x7f03009a;
		public static final int fontProviderAuthority = 0x7f03009c;
		public static final int fontProviderCerts = 0x7f03009d;
		public static final int fontProviderFetchStrategy = 0x7f03009e;
		public static final int fontProviderFetchTimeout = 0x7f03009f;
		public static final int fontProviderPackage = 0x7f0300a0;
		public static final int fontProviderQuery = 0x7f0300a1;
		public static final int fontStyle = 0x7f0300a2;
		public static final int fontWeight = 0x7f0300a4;
	}
	public static final class bool {
		private bool() {}
		public static final int abc_action_bar_embed_tabs = 0x7f040000;
	}
	public static final class color {
		private color() {}
		public static final int notification_action_color_filter = 0x7f05004c;
		public static final int notification_icon_bg_color = 0x7f05004d;
		public static final int ripple_material_light = 0x7f050058;
		public static final int secondary_text_default_material_light = 0x7f05005a;
	}
	public static final class dimen {
		private dimen() {}
		public static final int compat_button_inset_horizontal_material = 0x7f06004b;
		public static final int compat_button_inset_vertical_material = 0x7f06004c;
		public static final int compat_button_padding_horizontal_material = 0x7f06004d;
		public static final int compat_button_padding_vertical_material = 0x7f06004e;
		public static final int compat_control_corner_material = 0x7f06004f;
		public static final int notification_action_icon_size = 0x7f060088;
		public static final int notification_action_text_size = 0x7f060089;
		public static final int notification_big_circle_margin = 0x7f06008a;
		public static final int notification_content_margin_start = 0x7f06008b;
		public static final int notification_large_icon_height = 0x7f06008c;
		public static final int notification_large_icon_width = 0x7f06008d;
		public static final int notification_main_column_padding_top = 0x7f06008e;
		public static final int notification_media_narrow_margin = 0x7f06008f;
		public static final int notification_right_icon_size = 0x7f060090;
		public static final int notification_right_side_padding_top = 0x7f060091;
		public static final int notification_small_icon_background_padding = 0x7f060092;
		public static final int notification_small_icon_size_as_large = 0x7f060093;
		public static final int notification_subtext_size = 0x7f060094;
		public static final int notification_top_pad = 0x7f060095;
		public static final int notification_top_pad_large_text = 0x7f060096;
	}
	public static final class drawable {
		private drawable() {}
		public static final int notification_action_background = 0x7f070081;
		public static final int notification_bg = 0x7f070082;
		public static final int notification_bg_low = 0x7f070083;
		public static final int notification_bg_low_normal = 0x7f070084;
		public static final int notification_bg_low_pressed = 0x7f070085;
		public static final int notification_bg_normal = 0x7f070086;
		public static final int notification_bg_normal_pressed = 0x7f070087;
		public static final int notification_icon_background = 0x7f070088;
		public static final int notification_template_icon_bg = 0x7f070089;
		public static final int notification_template_icon_low_bg = 0x7f07008a;
		public static final int notification_tile_bg = 0x7f07008b;
		public static final int notify_panel_notification_icon_bg = 0x7f07008c;
	}
	public static final class id {
		private id() {}
		public static final int action_container = 0x7f080013;
		public static final int action_divider = 0x7f080015;
		public static final int action_image = 0x7f080016;
		public static final int action_text = 0x7f08001c;
		public static final int actions = 0x7f08001d;
		public static final int async = 0x7f080025;
		public static final int blocking = 0x7f08002b;
		public static final int chronometer = 0x7f080038;
		public static final int dataBinding;
		static {
			dataBinding = 0x7f080046;
		}
		public static final int forever = 0x7f080065;
		public static final int icon = 0x7f080077;
		public static final int icon_group = 0x7f080078;
		public static final int info = 0x7f08007e;
		public static final int italic = 0x7f080080;
		public static final int line1 = 0x7f080089;
		public static final int line3 = 0x7f08008a;
		public static final int normal = 0x7f0800a0;
		public static final int notification_background = 0x7f0800a1;
		public static final int notification_main_column = 0x7f0800a2;
		public static final int notification_main_column_container = 0x7f0800a3;
		public static final int right_icon = 0x7f0800b5;
		public static final int right_side = 0x7f0800b6;
		public static final int text = 0x7f0800ef;
		public static final int text2 = 0x7f0800f0;
		public static final int time = 0x7f0800fa;
		public static final int title = 0x7f0800fb;
	}
	public static final class integer {
		private integer() {}
		public static final int status_bar_notification_info_maxnum = 0x7f090009;
	}
	public static final class layout {
		private layout() {}
		public static final int notification_action = 0x7f0a0030;
		public static final int notification_action_tombstone = 0x7f0a0031;
		public static final int notification_template_custom_big = 0x7f0a0038;
		public static final int notification_template_icon_group = 0x7f0a0039;
		public static final int notification_template_part_chronometer = 0x7f0a003d;
		public static final int notification_template_part_time = 0x7f0a003e;
	}
	public static final class string {
		private string() {}
		public static final int status_bar_notification_info_overflow = 0x7f0d0073;
	}
	public static final class style {
		private style() {}
		public static final int TextAppearance_Compat_Notification = 0x7f0e00f4;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0e00f5;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e00f7;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0e00fa;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0e00fc;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0e0172;
		public static final int Widget_Compat_NotificationActionText = 0x7f0e0173;
	}
	public static final class styleable {
		private styleable() {}
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
		public static final int[] FontFamily = { 0x7f03009c, 0x7f03009d, 0x7f03009e, 0x7f03009f, 0x7f0300a0, 0x7f0300a1 };
		public static final int[] FontFamilyFont = { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f03009a, 0x7f0300a2, 0x7f0300a3, 0x7f0300a4, 0x7f03018f };
	}
}
