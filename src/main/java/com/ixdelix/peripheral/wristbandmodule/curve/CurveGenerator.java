/*
 * Builds a 1440-point curve, one point per minute of a day, from step counts and per-half-hour
 * base values. generateCurve copies both lists into arrays and pads the bases. When the day is
 * today, it flattens the current segment. It then calls generateSegment for each of 48
 * thirty-minute segments, copies the results into place and zeroes points below 50.
 * generateSegment shapes each segment in three parts from two step readings and the age. Every
 * jitter value comes from randomInRange, which makes a new Random on each call.
 */
package com.ixdelix.peripheral.wristbandmodule.curve;

import com.ixdelix.commonlibrary.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CurveGenerator {
   //生成曲线
   //参数说明：当前日期
   //        步数曲线
   //        每个片段的基准点值
   //        用户年龄
   public static List<Integer> generateCurve(long timestamp, List<Integer> stepsData, List<Integer> basePoints, int age) {
      int[] steps = new int[stepsData.size()];
      // Two extra slots let segment 47 read bases[48] as its right end. Segment 47 also reads
      // steps[142], so callers need at least 47 base points and 143 step values. An empty base
      // list fails at bases[baseCount-1].
      int[] bases = new int[basePoints.size() + 2];
      int[] curve = new int[1440];
      int baseCount = basePoints.size();
      int stepCount = stepsData.size();
      for(int i=0;i<stepCount;i++){
         steps[i] = stepsData.get(i);
      }
      for(int i=0;i<baseCount;i++){
         bases[i] = basePoints.get(i);
      }
      // Both padding slots repeat the last base. With 48 bases, bases[48] and bases[49] equal
      // bases[47], so the final segment ends where it starts.
      bases[baseCount] = bases[baseCount-1];
      bases[baseCount+1] = bases[baseCount-1];
      if (DateFormatUtils.isToday(timestamp)){
         //如果是今天，则取当前时间戳所在的片段，将其下一个基准点设置为该片段值
         int curMin = (int) (com.dratavan.android.lib.ktx.DateKtxKt.minutesOfDay(System.currentTimeMillis())/30);
         bases[curMin+1] = bases[curMin];
      }
      //每30分钟一个片段，每个片段30个点
      for (int curSeg=0;curSeg<48;curSeg++) {
         int[] tempCurve = generateSegment(steps,bases,curSeg,age);
         // Segment n fills minutes n*30 to n*30+29; for example, segment 2 fills minutes 60 to 89.
         System.arraycopy(tempCurve,0,curve,curSeg*30,30);
      }
      Integer[] ret = new Integer[1440];
      //小于50的点置0
      for (int i=0;i<1440;i++){
         ret[i] = curve[i]>=50?curve[i]:0;
      }
      // Wraps the boxed array in a new ArrayList, so the caller gets a list it can resize.
      return new ArrayList<>(Arrays.asList(ret));
   }

   //生成每个片段的函数
   public static int[] generateSegment(int[] steps, int[] bases, int segNo, int age){
      //30个点（0-29），每个点做一次随机，范围来源于上一片段的最终值   初始化
      int[] segment = new int[30];
      //基准点起点与终点
      int baseLeft = bases[segNo];
      int baseRight = bases[segNo+1];
      //当前片段steps的结束位置
      int curLeftStep = steps[segNo*3];
      // Each segment owns three step slots starting at segNo*3; only the first two are read here.
      int curRightStep = steps[segNo*3+1];
      //除以10
      int curLeftNoise = curLeftStep/10;
      // Integer division, so the 60/90/120 thresholds below match steps of 600/900/1200; 750 steps
      // gives 75 and takes the second branch.
      int curRightNoise = curRightStep/10;

      //起始点置为基准点起点
      segment[0] = baseLeft;

      //前1/3
      if (curLeftNoise<60){
         //起点均值为baseLeft，随机范围在[-2,2]    1,2,3,4,5,6,7,8,9,10
         for (int i=1;i<=10;i++){
            segment[i] = randomInRange(-2, 2) + baseLeft;
         }
      }else if (curLeftNoise<90){
         //  <90  （220-age）*0.4
         double zone1Avg = (220-age) * 0.4;
         //baseLeft与zone1Avg连线上，随机范围在[-2,2]
         for (int i=1;i<=10;i++){
            // Line from baseLeft at i=0 to zone1Avg at i=10, plus jitter of -2 to 2. With age 30,
            // zone1Avg = 76; with baseLeft 70, i=5 gives 73 before jitter.
            segment[i] = (int)((zone1Avg - baseLeft)/10.0*i + baseLeft + randomInRange(-2, 2));
         }
      }else if (curLeftNoise<120){
         //  <120   (220-age)*0.6
         double zone1Avg = (220-age) * 0.6;
         //baseLeft与zone1Avg连线上，随机范围在[-2,2]
         for (int i=1;i<=10;i++){
            segment[i] = (int)((zone1Avg - baseLeft)/10.0*i + baseLeft + randomInRange(-2, 2));
         }
      }else{
         double zone1Avg = (220-age) * 0.7;
         //baseLeft与zone1Avg连线上，随机范围在[-2,2]
         for (int i=1;i<=10;i++){
            segment[i] = (int)((zone1Avg - baseLeft)/10.0*i + baseLeft + randomInRange(-2, 2));
         }
      }

      //至于中间1/3
      if (curRightNoise < curLeftNoise){
         //基准点中点坐标值 baseLeft +5
         if (curRightNoise<60){
            baseLeft = baseLeft +5;
            double newBase = baseLeft;
            for (int i=11;i<=20;i++){
               // Equals segment[10] at i=10 and newBase at i=20. With segment[10]=80 and
               // newBase=75, i=11 gives 79.5 minus 0 to 2, and i=20 gives 75.
               segment[i] = (int)( i*((newBase - segment[10])/10.0) + 2*segment[10] - newBase - randomInRange(0,2));
            }
         }else if (curRightNoise<90){
            //baseLeft +10
            baseLeft = baseLeft + 10;
            //同上
            double newBase = baseLeft;
            for (int i=11;i<=20;i++){
               segment[i] = (int)( i*((newBase - segment[10])/10.0) + 2*segment[10] - newBase + randomInRange(0,2));
            }
         }else if (curRightNoise<120){
            // <120  随机范围在[0,2]
            for (int i=11;i<=20;i++){
               segment[i] = segment[10] - randomInRange(0,2);
            }
         }else{
            for (int i=11;i<=20;i++){
               segment[i] = segment[10] + randomInRange(0,2);
            }
         }
      }else{
         if (curRightNoise<60){
            //随机范围在[0,2]
            for (int i=11;i<=20;i++){
               segment[i] = segment[10] + randomInRange(0,2);
            }
         }else if (curRightNoise<90){
            //随机范围在[0,1] * 10
            for (int i=11;i<=20;i++){
               // Each point sits either level with segment[10] or exactly 10 above it.
               segment[i] = segment[10] + randomInRange(0,1)*10;
            }
         }else if (curRightNoise<120){
            //segment[10]与zone1Avg连线上，随机范围在[0,2]
            double zone1Avg = (220-age) * 0.7;
            for (int i=11;i<=20;i++){
               // Same line form, running from segment[10] at i=10 to zone1Avg at i=20, minus 0 to
               // 2.
               segment[i] = (int)( i*((zone1Avg - segment[10])/10.0) + 2*segment[10] - zone1Avg - randomInRange(0,2));
            }
         }else{
            double zone1Avg = (220-age) * 0.8;
            //segment[10]与zone1Avg连线上，随机范围在[0,2]
            for (int i=11;i<=20;i++){
               segment[i] = (int)( i*((zone1Avg - segment[10])/10.0) + 2*segment[10] - zone1Avg - randomInRange(0,2));
            }
         }
      }

      //最后1/3 前点与上一片段终点的值为坐标位置，随机范围在[-2,2]
      for (int i=21;i<=29;i++){
         // Integer line that equals segment[20] at i=20 and baseRight at i=30, so the next segment
         // starts near baseRight. With segment[20]=80 and baseRight=70, i=25 gives -25+240-140 =
         // 75; the division truncates toward zero.
         segment[i] = (baseRight-segment[20])*i/10 + 3*segment[20] - 2*baseRight + randomInRange(-2, 2);
      }
      return segment;
   }

   //生成指定范围内的随机整数
   private static int randomInRange(int start,int end){
      Random random = new Random();
      // Both ends are inclusive: (-2, 2) calls nextInt(5) and yields -2 to 2.
      return random.nextInt(end-start+1) + start;
   }
}
