/*
 * Builds byte frames for the EAS and password commands named by the constants below, for a tag
 * identified by its UID. Each frame starts with flags, the command byte, IC_config_code and the
 * UID. Password frames then add password_identifier and an optional password. Building a frame
 * only fills an array; nothing here talks to a tag.
 */
package com.zalmedex;

public class EasApi {
    /**
     * Header bytes copied into every frame, in this order: flags, then one cmd_ byte, then
     * IC_config_code.
     */
    private static  final byte flags=0x20;
    private static  final byte cmd_set_eas =(byte) 0xa2;
    private static  final byte cmd_reset_eas = (byte) 0xa3;
    private static  final byte cmd_lock_eas = (byte) 0xa4;
    private static  final byte cmd_eas_alarm= (byte) 0xa5;
    private static  final byte cmd_password_protect_eas = (byte) 0xa6;
    private static  final byte cmd_write_password= (byte) 0xb4;
    private static  final byte cmd_lock_password= (byte) 0xb5;
    private static  final byte cmd_get_random_number= (byte) 0xb2;
    private static  final byte cmd_set_prassword= (byte) 0xb3;
    private static  final byte IC_config_code = 0x04;
    private static  final byte password_identifier = 0x10;

    public static byte[] Nxp_SET_EAS(byte[] uid) {
        return Nxp_getNoPramsCommand(cmd_set_eas,uid);
    }

    public static byte[] Nxp_RESET_EAS(byte[] uid) {
        return Nxp_getNoPramsCommand(cmd_reset_eas,uid);
    }

    public static byte[] Nxp_LOCK_EAS(byte[] uid) {
        return Nxp_getNoPramsCommand(cmd_lock_eas,uid);
    }
    /**
     * EAS_ALARM command is to read EAS state of requested card
     * @param uid
     * @return
     */
    public static byte[] Nxp_EAS_ALARM(byte[] uid) {
        return Nxp_getNoPramsCommand(cmd_eas_alarm,uid);
    }

    public static byte[] Nxp_PASSWORD_PROTECT_EAS(byte[] uid) {
        return Nxp_getNoPramsCommand(cmd_password_protect_eas,uid);
    }
    /**
     * Write Password
     * @param uid
     * @param password
     * @return
     */
    public static byte[] Nxp_WRITE_PASSWORD(byte[] uid, byte[] password) {
        return Nxp_getPasswordCommand(cmd_write_password,uid,password_identifier,password);
    }
    /**
     * Lock Password
     * @param uid
     * @return
     */
    public static byte[] Nxp_LOCK_PASSWORD(byte[] uid) {
        return Nxp_getPasswordCommand(cmd_lock_password,uid,password_identifier,null);
    }

    public static byte[] Nxp_GET_RANDOM_NUMBER(byte[] uid) {
        return Nxp_getNoPramsCommand(cmd_get_random_number,uid);
    }

    /**
     * The password is XOR-masked with the random bytes, two bytes from each random array. For
     * example, password 11 22 33 44 with random AB CD in both arrays gives BA EF 98 89. The
     * password needs at least 4 bytes, and each random array needs at least 2.
     */
    public static byte[] Nxp_SET_PASSWORD(byte[] uid, byte[] password, byte[] randomNum1,byte[] randomNum2) {
        byte[] xor_prassword = new byte[4];
        for(int i=0;i<xor_prassword.length;i++)
        {
            // For a 4-byte password, length/2 is 2: indexes 0–1 use randomNum1[0–1], and indexes
            // 2–3 use randomNum2[0–1] through the i-2 offset.
            if(i<password.length/2){
                xor_prassword[i]=(byte) (password[i]^randomNum1[i]);
            }else
                xor_prassword[i]=(byte) (password[i]^randomNum2[i-2]);
        }

        return Nxp_getPasswordCommand(cmd_set_prassword,uid,password_identifier,xor_prassword);
    }


    /**
     * The frame is the UID length plus 3 bytes, so an 8-byte UID gives an 11-byte frame with the
     * UID at indexes 3 to 10.
     */
    private static byte[] Nxp_getNoPramsCommand(byte cmd,byte[] uid) {
        byte[] completeCMD = new byte[uid.length + 3];
        completeCMD[0] = flags;
        completeCMD[1] = cmd;
        completeCMD[2] = IC_config_code;
        System.arraycopy(uid, 0, completeCMD, 3, uid.length);
        return completeCMD;

    }
    /**
     * This frame is the UID length plus 4 bytes, plus the password length when a password is
     * given. The identifier goes at index UID length + 3, and the password, if any, follows it.
     */
    private static byte[] Nxp_getPasswordCommand(byte cmd,byte[] uid,byte password_identifier,byte[] password) {
        if(password==null){
            byte[] completeCMD = new byte[uid.length + 3+1];
            completeCMD[0] = flags;
            completeCMD[1] = cmd;
            completeCMD[2] = IC_config_code;
            System.arraycopy(uid, 0, completeCMD, 3, uid.length);
            // With an 8-byte UID, the identifier is at index 11, the last byte of a 12-byte frame.
            completeCMD[uid.length+4-1] = password_identifier;
            return completeCMD;
        }else {
            byte[] completeCMD = new byte[uid.length + 4+ password.length];
            completeCMD[0] = flags;
            completeCMD[1] = cmd;
            completeCMD[2] = IC_config_code;
            System.arraycopy(uid, 0, completeCMD, 3, uid.length);
            completeCMD[uid.length + 4 - 1] = password_identifier;
            // The password fills the tail, so with an 8-byte UID and 4-byte password it sits at
            // indexes 12 to 15 of a 16-byte frame.
            System.arraycopy(password, 0, completeCMD, completeCMD.length - password.length, password.length);
            return completeCMD;
        }
    }
}
