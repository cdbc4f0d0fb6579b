package com.elmerio.app_ballbrick_core;

public final class R {

  private R() {}

  public static final class style {

    public static final int BaseUnityTheme = 0x7f0d00a1;
    public static final int UnityThemeSelector = 0x7f0d0114;
    public static final int UnityThemeSelector_Translucent = 0x7f0d0115;

    private style() {}
  }

  public static final class string {

    public static final int game_view_content_description = 0x7f0c0033;

    private string() {}
  }
}
