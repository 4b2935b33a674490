// Stand-in for the vivo union SDK's settings.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
}
