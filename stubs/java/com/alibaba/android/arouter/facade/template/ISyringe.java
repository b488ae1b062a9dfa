/* Stand-in for ARouter's ISyringe: what an Autowired injector implements. */
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
