/*
 * Mirrors the login reply's JSON as nested Data and ResUserInfo objects, whose private fields Gson
 * fills by name. Every getter returns what was parsed, or null where the reply left a field out.
 */
package com.valleno.basekit.viewkit.mvp.contract.model.user;

import com.example.muheda.functionkit.netkit.model.ModelDto;
import com.google.gson.Gson;

/**
 * The logged-in user as the login reply gives it: the session token, the company's contact phone
 * and the user's own details.
 */
public class UserInfoDto extends ModelDto {
    /**
     * Stays null when the reply has no data field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public ModelDto toJsonDto(String jsonString) {
        // Parses the whole body into this class, as the isAuto path does, so both paths give the
        // same shape of object.
        return new Gson().fromJson(jsonString, UserInfoDto.class);
    }

    public static class Data {
        private String tokenSign;
        private String companyContactTel;
        private ResUserInfo resUserInfo;

        public String getTokenSign() {
            return tokenSign;
        }

        public String getCompanyContactTel() {
            return companyContactTel;
        }

        public ResUserInfo getResUserInfo() {
            return resUserInfo;
        }
    }

    public static class ResUserInfo {
        private String id;
        private String userName;
        private String gradeName;
        private String roleNames;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getRoleNames() {
            return roleNames;
        }
    }
}
