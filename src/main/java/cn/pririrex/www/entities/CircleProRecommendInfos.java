/*
 * Adds a broadcast entry, made of an update time and a text value, to the base post list. It also
 * exposes the inherited residue field through a getter and a setter.
 */
package cn.pririrex.www.entities;

public class CircleProRecommendInfos extends CircleBasePostItemInfos {

    private Broadcast broadcast;

    /**
     * Broadcast is an inner class, so an instance needs an enclosing CircleProRecommendInfos.
     */
    public class Broadcast {
        private long updateTime;
        private String value;

        public long getUpdateTime() {
            return updateTime;
        }

        public String getValue() {
            return value;
        }
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public int getResidue() {
        return residue;
    }

    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }
}
