package cn.pririrex.www.holders;

/**
 * 专家动态
 */
public class ExpertNewsEvent {
}
