/*
 * Reports a user as authorized when no stored user exists or when the stored user has a non-empty
 * customer_id, so only a loaded user without one fails.
 */
package com.bralemex.landlord.android.ui.personal.authorization;

import android.app.Activity;

import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;

public class AuthorizationChecker {

    public static boolean isAuthorized(Activity activity) {
        UserEntity user = UserDao.getInstance(activity).loadUser();
        return user == null || !LandlordUtils.isEmptyString(user.customer_id);
    }
}
