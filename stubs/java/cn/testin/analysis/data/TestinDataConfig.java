/*
 * Plain stand-in for the Testin SDK (a vendor service, not served): lets the app's calls run and does nothing.
 */
package cn.testin.analysis.data;

public class TestinDataConfig {
    public TestinDataConfig openShake(boolean open) {
        return this;
    }

    public TestinDataConfig collectCrash(boolean collect) {
        return this;
    }

    public TestinDataConfig collectANR(boolean collect) {
        return this;
    }

    public TestinDataConfig collectLogCat(boolean collect) {
        return this;
    }

    public TestinDataConfig collectUserSteps(boolean collect) {
        return this;
    }
}
