/*
 * View cache for one invitation row, kept in the row's tag.
 */
package com.altenor.driver.fragment;

import android.widget.Button;
import android.widget.TextView;

class InviteHolder {

    TextView inviteText;
    Button agreeButton;
    Button refuseButton;
}
