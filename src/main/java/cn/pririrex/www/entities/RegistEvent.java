package cn.pririrex.www.entities;

/**
 * 注册完成
 */
public class RegistEvent {
}
