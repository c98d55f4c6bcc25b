/*
 * Takes phone and pwd in its constructor and always sets from to "0". No getters or setters exist.
 */
package com.bralevo.shop.mobile.classroom.domain.requestbean;

public class LoginKolcaBean {

    private String phone;
    private String pwd;
    private String from = "0";

    public LoginKolcaBean(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }
}
