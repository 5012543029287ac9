/*
 * Holder for terminal type, sub-type, machine number and client IP, sent in every request's client
 * data.
 */
package com.tencent.cloudpay.config;

public class Terminal {
    /**
     * The int fields stay 0 and the strings stay null unless set.
     */
    public Terminal() {

    }
    public Terminal(int terminal_type, int sub_terminal_type,
                    String machine_no, String spbill_create_ip) {
        this.terminal_type = terminal_type;
        this.sub_terminal_type = sub_terminal_type;
        this.machine_no = machine_no;
        this.spbill_create_ip = spbill_create_ip;
    }

    public int getTerminal_type() {
        return terminal_type;
    }

    public void setTerminal_type(int terminal_type) {
        this.terminal_type = terminal_type;
    }

    public int getSub_terminal_type() {
        return sub_terminal_type;
    }

    public void setSub_terminal_type(int sub_terminal_type) {
        this.sub_terminal_type = sub_terminal_type;
    }

    public String getMachine_no() {
        return machine_no;
    }

    public void setMachine_no(String machine_no) {
        this.machine_no = machine_no;
    }

    public String getSpbill_create_ip() {
        return spbill_create_ip;
    }

    public void setSpbill_create_ip(String spbill_create_ip) {
        this.spbill_create_ip = spbill_create_ip;
    }
    /**
     * Package-private so InfoManager.setOrderClient can read them directly; their values go into
     * the map unchanged.
     */
    int terminal_type;
    int sub_terminal_type;
    String machine_no;
    String spbill_create_ip;
}
