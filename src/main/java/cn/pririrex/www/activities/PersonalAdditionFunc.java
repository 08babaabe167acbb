/*
 * Stateless RxJava Func1 singleton that casts each value to AdditionModel and returns
 * PersonalFragment.isMoneyAddition for it, so it fits as a filter predicate.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.model.AdditionModel;

final class PersonalAdditionFunc implements rx.functions.Func1 {

	private static final PersonalAdditionFunc instance = new PersonalAdditionFunc();

	private PersonalAdditionFunc() {
		// 私有构造函数，保持单例
	}

	public static rx.functions.Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object model) {
		return PersonalFragment.isMoneyAddition((AdditionModel) model);
	}
}
