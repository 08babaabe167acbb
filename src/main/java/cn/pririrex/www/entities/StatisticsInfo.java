/*
 * Wraps the reply to an operation on a device statistics record. ok is an integer status, and
 * lastErrorObject carries n plus whether an existing record was updated. value holds the record
 * itself, with channel, visit count, version, model, time and device fields. Every class here only
 * stores and returns what it is given.
 */
package cn.pririrex.www.entities;

public class StatisticsInfo {
    private LastErrorObjectEntity lastErrorObject;
    /**
     * Kept as an int rather than a boolean, so callers compare it numerically; when unset it reads
     * 0.
     */
    private int ok;

    private ValueEntity value;

    public LastErrorObjectEntity getLastErrorObject() {
        return lastErrorObject;
    }

    public int getOk() {
        return ok;
    }

    public ValueEntity getValue() {
        return value;
    }

    public void setLastErrorObject(LastErrorObjectEntity lastErrorObject) {
        this.lastErrorObject = lastErrorObject;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public void setValue(ValueEntity value) {
        this.value = value;
    }

    public static class LastErrorObjectEntity {
        private int n;
        /**
         * Defaults to false when not set, which cannot be told apart from a received false.
         */
        private boolean updatedExisting;

        public int getN() {
            return n;
        }

        public boolean isUpdatedExisting() {
            return updatedExisting;
        }

        public void setN(int n) {
            this.n = n;
        }

        public void setUpdatedExisting(boolean updatedExisting) {
            this.updatedExisting = updatedExisting;
        }
    }

    public static class ValueEntity {
        private String _id;
        private String channel;
        /**
         * Primitive, so a missing count reads as 0.
         */
        private int times;
        private String sys_version;
        /**
         * Kept as a String; no parsing or format check happens here.
         */
        private String lastTime;
        /**
         * imei and last_channel are typed Object, so they can hold a value of any type or null;
         * callers must check the runtime type before casting.
         */
        private Object imei;
        private String soft_version;
        private String model;
        private Object last_channel;

        public String get_id() {
            return _id;
        }

        public String getChannel() {
            return channel;
        }

        public int getTimes() {
            return times;
        }

        public String getSys_version() {
            return sys_version;
        }

        public String getLastTime() {
            return lastTime;
        }

        public Object getImei() {
            return imei;
        }

        public String getSoft_version() {
            return soft_version;
        }

        public String getModel() {
            return model;
        }

        public Object getLast_channel() {
            return last_channel;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setSys_version(String sys_version) {
            this.sys_version = sys_version;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setImei(Object imei) {
            this.imei = imei;
        }

        public void setSoft_version(String soft_version) {
            this.soft_version = soft_version;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setLast_channel(Object last_channel) {
            this.last_channel = last_channel;
        }
    }
}
