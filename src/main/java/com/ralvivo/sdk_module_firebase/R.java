package com.ralvivo.sdk_module_firebase;

public final class R {

  private R() {}
}
