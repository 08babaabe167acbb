package cn.pririrex.www.model;

import java.util.List;

public class BaseDataModel<T> {
    /**
     * status stays -1 unless the response sets it; model holds the T payload.
     */
    public int status = -1;
    public String message;
    public List<AdditionModel> addition;
    public T model;
}
