/*
 * Declares a marker type that extends IMPlugin and adds no members of its own.
 */
package com.brimetor.art.ioc.plugin

import plugin.IMPlugin

interface IMChatPlugin: IMPlugin  {
}
