/*
 * Builds display strings for hit-rate rankings from a type code. "sport" and "bluemaster" are
 * shown as win counts, and every other type is shown as a percentage rate.
 */
package cn.pririrex.www.utils;

import cn.pririrex.www.entities.CircleNewChartBaseInfo;

public class RankFormatter {
    public static String formatRate(double rate) {
        // The rate is a fraction: 0.1234 becomes "12.3%".
        return String.format("%.1f", rate * 100) + "%";
    }

    public static String getRankTitle(String type) {
        // An unknown type returns null, and a null type throws NullPointerException from the
        // string switch.
        switch (type) {
            case "dlt":
                return "大乐透命中榜";
            case "ssq":
                return "双色球命中榜";
            case "fc3d":
                return "福彩3D命中榜";
            case "pl3":
                return "排列三命中榜";
            case "sport":
                return "竞彩胜率榜";
            case "bluemaster":
                return "定蓝高手榜";
            default:
                return null;
        }
    }

    public static String formatRankValue(String type, CircleNewChartBaseInfo.InfoEntity.RankEntity rank) {
        if (rank == null) {
            // A missing rank shows "--" rather than zero.
            return "--";
        } else {
            if (type.equals("sport") || type.equals("bluemaster")) {
                // For example, count 5 and bonusCount 3 give "5中3".
                return rank.getCount() + "中" + rank.getBonusCount();
            } else {
                return RankFormatter.formatRate(rank.getRate());
            }
        }
    }

    public static String getRateLabel(boolean isWeekly, String type) {
        // The same two types as in formatRankValue get a record label instead of a hit-rate label.
        if (type.equals("sport") || type.equals("bluemaster")) {
            return isWeekly ? "周战绩" : "月战绩";
        } else {
            return isWeekly ? "周命中率" : "月命中率";
        }
    }
}
