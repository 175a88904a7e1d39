package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class DiaryHealthKetoneBean {

    /**
     * hasKetoneModel : true
     * isTodayOnWeight : false
     * isOnlyOnce : true
     */
    public boolean hasKetoneModel;
    public boolean isTodayOnWeight; //状态 true：今天等体重
    public boolean isOnlyOnce; //状态 true： 说明只有一次酮体记录  false：说明至少有两次记录
    public LastKetoneBean lastKetone;

    public DatCompareBean dataCompare;

    public static class LastKetoneBean {
        /**
         * ketoneDate : 2017-02-06 08:07:35
         * ketoneImageUrl : www.sample.com/o1.png
         * ketoneId : 1490
         * ketoneValue : 3
         */
        public String ketoneDate;
        public String ketoneImageUrl;//情况1：有未上传的情况 为空
                                     //情况2：无未上传的情况 有值
        public int ketoneId;//未上传：-1
        public int ketoneValue;//未上传：-1
    }

    public static class DatCompareBean {
        /**
         * preFatPer : 34.15
         * curFat : 21.6
         * preFat : 21.6
         * curFatPer : 26.49
         * changeFat : 0.0
         * changeFatPer : -7.66
         * changeVisFatPer : -1.0
         * curVisFatPer : 11.0
         * preWeight : 50.5
         * curWeight : 50.5
         * changeWeight : 0.0
         * preVisFatPer : 12.0
         */
        public String preFatPer;
        public String curFat;
        public String preFat;
        public String curFatPer;
        public String changeFat;
        public String changeFatPer;
        public String changeVisFatPer;
        public String curVisFatPer;
        public String preWeight;
        public String curWeight;
        public String changeWeight;
        public String preVisFatPer;
    }
}
