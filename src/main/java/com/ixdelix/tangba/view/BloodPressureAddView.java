/*
 * MVP view for adding a blood pressure reading: the presenter supplies the systolic, separator and
 * diastolic picker columns with a preselected entry for each. It also supplies the date and time
 * fields for a picker and the add result.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.AddBloodPressureBean;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;

public interface BloodPressureAddView extends MvpView {

    void showValuePicker(ArrayList<String> systolicValues, ArrayList<String> separators, ArrayList<String> diastolicValues, String selectedSystolic, String selectedSeparator, String selectedDiastolic);
    void showDateTimePicker(int year, int month, int day, int hour, int minute);
    void showAddResult(AddBloodPressureBean result);

}
