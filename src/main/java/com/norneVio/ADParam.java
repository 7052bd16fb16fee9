/*
 * Holds one ad request's id and position code, plus the outcome the agent writes back for the game
 * and the tests to read. The load and open results are three-state Booleans that stay null until
 * reported. opened, closed and clicked are only ever set to true.
 */
package com.norneVio;

/**
 * 一次广告请求：id 与广告位代码来自游戏，其余记录广告的结果，供游戏读取
 */
public class ADParam {
    private final int id;
    private final String code;

    private Boolean loadResult;     // null 表示尚无加载结果
    private boolean opened;
    private Boolean openResult;     // null 表示尚无打开结果
    private boolean closed;
    private boolean clicked;

    public ADParam(int id, String code) {
        this.id = id;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setStatusLoadSuccess() {
        loadResult = true;
    }

    public void setStatusLoadFail() {
        loadResult = false;
    }

    public void setStatusOpened() {
        opened = true;
    }

    public void openSuccess() {
        // A successful open also marks the request as opened. openFail leaves opened as it was, so
        // opened can be true with a false openResult if setStatusOpened ran first.
        opened = true;
        openResult = true;
    }

    public void openFail() {
        openResult = false;
    }

    public void setStatusClosed() {
        closed = true;
    }

    public void onClicked() {
        clicked = true;
    }

    public Boolean getLoadResult() {
        return loadResult;
    }

    public boolean isOpened() {
        return opened;
    }

    public Boolean getOpenResult() {
        return openResult;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isClicked() {
        return clicked;
    }

    @Override
    public String toString() {
        return "ADParam{id=" + id + ", code=" + code + ", loaded=" + loadResult + ", opened=" + opened
                + ", openResult=" + openResult + ", closed=" + closed + ", clicked=" + clicked + "}";
    }
}
