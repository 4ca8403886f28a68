// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zbar, not served): which codes a scan looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType { ALL, ONLY_QR_CODE, CUSTOM }
