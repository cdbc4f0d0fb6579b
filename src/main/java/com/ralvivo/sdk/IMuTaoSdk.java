package com.ralvivo.sdk;

import com.ralvivo.sdk_module_core.IContext;
import com.ralvivo.sdk_module_core.advert.IAdvert;
import com.ralvivo.sdk_module_core.analy.IAnaly;

/**
 * The SDK the game reaches through GameApp.
 */
public interface IMuTaoSdk extends IContext, IAdvert, IAnaly {
}
