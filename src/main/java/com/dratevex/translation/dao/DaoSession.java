/*
 * Builds one DAO for each of the three entities from the master's daoConfigMap and registers each
 * under its entity class. Each config is cloned and given its own identity scope, so entities
 * cached in one session are not shared with another. The getters return the same DAO instances for
 * the whole life of the session.
 */
package com.dratevex.translation.dao;

import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.bean.ExampleBean;
import com.dratevex.translation.bean.HistoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, in greenDAO's generated shape.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collectBeanDaoConfig;
    private final DaoConfig exampleBeanDaoConfig;
    private final DaoConfig historyBeanDaoConfig;

    private final CollectBeanDao collectBeanDao;
    private final ExampleBeanDao exampleBeanDao;
    private final HistoryBeanDao historyBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the master's shared config unchanged; the clone then gets an identity
        // scope of the requested type.
        collectBeanDaoConfig = daoConfigMap.get(CollectBeanDao.class).clone();
        collectBeanDaoConfig.initIdentityScope(type);

        exampleBeanDaoConfig = daoConfigMap.get(ExampleBeanDao.class).clone();
        exampleBeanDaoConfig.initIdentityScope(type);

        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are ready, and each receives this session.
        collectBeanDao = new CollectBeanDao(collectBeanDaoConfig, this);
        exampleBeanDao = new ExampleBeanDao(exampleBeanDaoConfig, this);
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);

        // Maps each entity class to its DAO, so session-level calls can find the right DAO from an
        // entity's type.
        registerDao(CollectBean.class, collectBeanDao);
        registerDao(ExampleBean.class, exampleBeanDao);
        registerDao(HistoryBean.class, historyBeanDao);
    }

    public CollectBeanDao getCollectBeanDao() {
        return collectBeanDao;
    }

    public ExampleBeanDao getExampleBeanDao() {
        return exampleBeanDao;
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }
}
