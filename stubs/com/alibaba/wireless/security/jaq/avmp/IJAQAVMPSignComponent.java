// Stand-in for SecurityGuard's IJAQAVMPSignComponent (com.alibaba.wireless.security.jaq.avmp): the request signer.
package com.alibaba.wireless.security.jaq.avmp;

public interface IJAQAVMPSignComponent {

    boolean initialize();

    byte[] avmpSign(int signType, byte[] input);
}
