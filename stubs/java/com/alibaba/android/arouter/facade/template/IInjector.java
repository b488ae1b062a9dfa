/* Stand-in for ARouter's IInjector, the other name an Autowired injector implements. */
package com.alibaba.android.arouter.facade.template;

public interface IInjector extends ISyringe {
}
