/*
 * Empty subclass of JPush's common service that adds no behaviour of its own.
 */
package com.quaviRo.bingo.common.push;

import cn.jpush.android.service.JCommonService;

public class JService extends JCommonService {
}
