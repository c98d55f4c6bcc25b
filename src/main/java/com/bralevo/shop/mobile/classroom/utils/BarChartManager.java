/*
 * Wraps an MPAndroidChart BarChart to draw a single-series bar chart from parallel lists of x and
 * y values. The constructor caches the chart's left, right and x axes, which every later method
 * configures. showBarChart first styles the chart and sizes the y axis through initBarChart, then
 * builds the entries and attaches the data. setXAxis and the two limit-line methods adjust the
 * axes afterwards and call invalidate so the chart redraws.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChartManager {
    /**
     * 图表控件
     */
    private BarChart mBarChart;
    /**
     * These axis references are fetched once in the constructor and shared by initBarChart,
     * showBarChart, setXAxis and the limit-line methods.
     */
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private boolean maxFive = true;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
    }

    /**
     * 初始化BarChart图表
     */
    private void initBarChart(List<Float> yAxisValues) {
        /***图表设置***/
        //背景颜色
        mBarChart.setBackgroundColor(Color.WHITE);
        //网格
        mBarChart.setDrawGridBackground(false);
        //背景阴影
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);
        //不显示边框
        mBarChart.setDrawBorders(false);
        //清空描述文字
        Description description = new Description();
        description.setText("");
        mBarChart.setDescription(description);

        //禁止缩放和触摸
        mBarChart.setPinchZoom(false);
        // Touch, pinch and scale are all off, so the chart is display-only and the user sees
        // exactly the axis ranges set in code.
        mBarChart.setTouchEnabled(false);
        mBarChart.setScaleEnabled(false);
        //设置动画效果
        mBarChart.animateY(1000, Easing.EasingOption.Linear);
        mBarChart.animateX(1000, Easing.EasingOption.Linear);

        Legend l = mBarChart.getLegend();
        //不显示图例
        l.setEnabled(false);

        /***XY轴的设置***/
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels at whole-number steps, which the index-based label
        // formatter set in showBarChart relies on.
        xAxis.setGranularity(1f);
        rightAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setSpaceTop(20);
        //保证Y轴从0开始，不会出现负数
        leftAxis.setAxisMinimum(0);
        // Collections.max throws on an empty list, so yAxisValues must hold at least one value; a
        // largest value of 4 gives a fixed top of 6, while 10 gives 15.
        if (Collections.max(yAxisValues) <= 6f) {
            leftAxis.setAxisMaximum(6f);
        } else {
            leftAxis.setAxisMaximum(Collections.max(yAxisValues) + 5f);
        }
        leftAxis.setLabelCount(6, false);
    }


    /**
     * bar图表
     *
     * @param xAxisValues   x轴坐标轴值
     * @param yAxisValues   y轴坐标轴值
     * @param barChartColor bar线条颜色
     */
    public void showBarChart(final Context context, List<Float> xAxisValues, List<Float> yAxisValues, int barChartColor, String[] labels) {
        initBarChart(yAxisValues);
        //设置数据
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Pairs values by index, so yAxisValues needs at least as many elements as xAxisValues, or
        // get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < xAxisValues.size(); i++) {
            entries.add(new BarEntry(xAxisValues.get(i), yAxisValues.get(i)));
        }

        //一个BarDataSet 相当于一组y的值
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColor(barChartColor);
        barDataSet.setValueTextSize(9f);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setValueTextColor(context.getResources().getColor(R.color.theme));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData mBarData = new BarData(dataSets);
        // Bar width is in x-axis units, so with x values one apart each bar covers a fifth of the
        // gap.
        mBarData.setBarWidth(0.2f);
        xAxis.setLabelCount(xAxisValues.size(), false);
        mBarChart.setData(mBarData);
        // IndexAxisValueFormatter rounds each x value to an index into labels, so x value 2 is
        // shown as labels[2], and an index outside the array shows no text.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        //值为0时不显示数值
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String dataString = "";
                if (value == 0f) {
                    dataString = "";
                } else
                    dataString += (int) value;
                return dataString;
            }
        });
    }

    /**
     * Call this after showBarChart, because showBarChart resets the x label count to the number of
     * x values.
     */
    public void setXAxis(float maxValue, float minValue, int labelCount) {
        xAxis.setAxisMaximum(maxValue);
        xAxis.setAxisMinimum(minValue);
        xAxis.setLabelCount(labelCount, false);
        mBarChart.invalidate();
    }

    /**
     * @param maxValue 标识值
     * @param name     标识文字（值）
     * @param color    标识线条颜色
     */
    public void setHightLimitLine(float maxValue, String name, int color) {
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(maxValue, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);

        // Each call adds another line to the left axis and none are removed, so repeated calls
        // stack lines.
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * @param value 标识值
     * @param name  标识文字（值）
     */
    public void setLowLimitLine(int value, String name) {
        if (name == null) {
            name = "低限制线";
        }
        LimitLine lowLimit = new LimitLine(value, name);
        lowLimit.setLineWidth(4f);
        lowLimit.setTextSize(10f);
        leftAxis.addLimitLine(lowLimit);
        mBarChart.invalidate();
    }
}
