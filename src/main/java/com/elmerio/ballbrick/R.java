package com.elmerio.ballbrick;

public final class R {

  private R() {}

  public static final class drawable {

    public static final int icon = 0x7f060075;

    private drawable() {}
  }

  public static final class string {

    public static final int app_name = 0x7f0c001c;

    private string() {}
  }
}
