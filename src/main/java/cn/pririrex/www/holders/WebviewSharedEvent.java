package cn.pririrex.www.holders;

/**
 * 网页分享完成
 */
public class WebviewSharedEvent {
}
