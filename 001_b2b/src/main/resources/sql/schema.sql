-- schema of the web shop (MariaDB). Loaded by bin/services.sh.
SET NAMES utf8mb4;

-- == core: branches, areas, flag, users, security ==
DROP TABLE IF EXISTS branch;
CREATE TABLE branch (
  branch_id VARCHAR(10) PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  cust_area_list VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS area;
CREATE TABLE area (
  area_id VARCHAR(20) PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  parent_id VARCHAR(20),
  level_type INT NOT NULL DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS flag_cache;
CREATE TABLE flag_cache (
  flag_key VARCHAR(100) NOT NULL,
  branch_id VARCHAR(10) NOT NULL DEFAULT '',
  flag_version VARCHAR(50) NOT NULL,
  modify_date DATETIME,
  create_date DATETIME,
  PRIMARY KEY (flag_key, branch_id)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS user_agent;
CREATE TABLE user_agent (
  user_agent_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  branch_id VARCHAR(10) NOT NULL,
  cust_id BIGINT,
  area_id VARCHAR(20),
  login_name VARCHAR(50) NOT NULL,
  login_pass VARCHAR(64) NOT NULL,
  user_type INT NOT NULL DEFAULT 2,
  status INT NOT NULL DEFAULT 0,
  last_login_date DATETIME,
  UNIQUE KEY (branch_id, login_name)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS role;
CREATE TABLE role (
  role_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  role_name VARCHAR(100) NOT NULL,
  branch_id VARCHAR(10),
  cust_id BIGINT,
  is_default INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS resource;
CREATE TABLE resource (
  resource_id BIGINT PRIMARY KEY,
  resource_name VARCHAR(100) NOT NULL,
  parent_id BIGINT,
  type INT NOT NULL,
  url VARCHAR(200),
  sort_no INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS action;
CREATE TABLE action (
  action_id BIGINT PRIMARY KEY,
  resource_id BIGINT NOT NULL,
  caption VARCHAR(100) NOT NULL,
  action_url VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS role_resource;
CREATE TABLE role_resource (
  role_id BIGINT NOT NULL,
  resource_id BIGINT NOT NULL,
  PRIMARY KEY (role_id, resource_id)
);
DROP TABLE IF EXISTS role_action;
CREATE TABLE role_action (
  role_id BIGINT NOT NULL,
  action_id BIGINT NOT NULL,
  PRIMARY KEY (role_id, action_id)
);
DROP TABLE IF EXISTS user_role;
CREATE TABLE user_role (
  user_agent_id BIGINT NOT NULL,
  role_id BIGINT NOT NULL,
  PRIMARY KEY (user_agent_id, role_id)
);


-- == cust: customers, registration ==
DROP TABLE IF EXISTS cust_type;
CREATE TABLE cust_type (
  cust_type_id BIGINT PRIMARY KEY,
  cust_type_name VARCHAR(50) NOT NULL
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS cust_main;
CREATE TABLE cust_main (
  cust_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  branch_id VARCHAR(10) NOT NULL,
  parent_id BIGINT NOT NULL DEFAULT 0,
  status INT NOT NULL DEFAULT 0,
  cust_org_type_id BIGINT,
  mnemonic_code VARCHAR(50),
  cust_name VARCHAR(100) NOT NULL,
  reg_type INT,
  first_org_type INT,
  area_id VARCHAR(20),
  wlz VARCHAR(50),
  bizrange VARCHAR(500),
  cust_type INT,
  cust_level INT,
  danw_bh VARCHAR(50),
  danw_nm VARCHAR(50),
  price_type INT,
  is_show_history_price INT,
  sellecoefficient_vendee VARCHAR(50),
  kpyam VARCHAR(50),
  history_price_danwnm VARCHAR(50),
  is_show_fymed SMALLINT,
  is_show_zhb_price SMALLINT
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS cust_contact;
CREATE TABLE cust_contact (
  cust_id BIGINT PRIMARY KEY,
  address VARCHAR(200),
  zip VARCHAR(10),
  tel VARCHAR(50),
  fax VARCHAR(50),
  email VARCHAR(100),
  man VARCHAR(50),
  man_sex VARCHAR(10),
  man_tel VARCHAR(50),
  man_mobile VARCHAR(50),
  man_email VARCHAR(100),
  man_address VARCHAR(200),
  man_zip VARCHAR(10)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS cust_license;
CREATE TABLE cust_license (
  cust_id BIGINT PRIMARY KEY,
  yyzz_no VARCHAR(50),
  yyzz_img VARCHAR(200),
  jyxk_no VARCHAR(50),
  jyxk_img VARCHAR(200),
  gsp_no VARCHAR(50),
  gsp_img VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;


-- == purchase: templates, new products, credits, prizes, prices ==
DROP TABLE IF EXISTS template_main;
CREATE TABLE template_main (
  template_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cust_id BIGINT NOT NULL,
  template_name VARCHAR(100),
  notes VARCHAR(500),
  KEY (cust_id)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS newproduct_item;
CREATE TABLE newproduct_item (
  newproduct_item_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cust_id BIGINT NOT NULL,
  merchandise_name VARCHAR(200),
  merchandise_spec VARCHAR(100),
  manufacturer VARCHAR(200),
  amount INT,
  status INT,
  KEY (cust_id)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS credits_history;
CREATE TABLE credits_history (
  credits_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cust_id BIGINT NOT NULL,
  add_credits BIGINT,
  branch_id VARCHAR(10),
  memo VARCHAR(200),
  fraction DATETIME,
  KEY (cust_id)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS present_history;
CREATE TABLE present_history (
  ph_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cust_id BIGINT NOT NULL,
  branch_id VARCHAR(10),
  ph_orders VARCHAR(50),
  ph_sum BIGINT,
  ph_credits BIGINT,
  status SMALLINT,
  create_time DATETIME,
  ph_img VARCHAR(200),
  ph_name VARCHAR(100),
  ph_bh VARCHAR(50),
  present_type_id BIGINT,
  memo VARCHAR(200),
  KEY (cust_id)
) DEFAULT CHARSET=utf8mb4;
-- goods as the branch's system hands them over (prices pick from them)
DROP TABLE IF EXISTS merchandise;
CREATE TABLE merchandise (
  merchandise_id BIGINT PRIMARY KEY,
  branch_id VARCHAR(10),
  orgmerchandise_code VARCHAR(50),
  short_code VARCHAR(50),
  merchandise_name VARCHAR(200),
  merchandise_spec VARCHAR(100),
  merchandise_unit VARCHAR(20),
  packing_number INT,
  middling_packing INT,
  manufacturer VARCHAR(200),
  producing_name VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS price_tactic;
CREATE TABLE price_tactic (
  price_tactic_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  branch_id VARCHAR(10),
  org_id BIGINT,
  tactic_name VARCHAR(100),
  is_enable BIGINT,
  fix_price DECIMAL(14,4),
  start_date DATETIME,
  end_date DATETIME,
  merchandise_id BIGINT,
  last_modify BIGINT,
  last_modify_date DATETIME,
  reasonable_days BIGINT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

-- == merchandise: goods, slow-moving goods ==
DROP TABLE IF EXISTS merchandise_fleegoods_ids;
DROP TABLE IF EXISTS merchandise_fleegoods;
CREATE TABLE merchandise_fleegoods (
  merchandise_fleegoods_id INT AUTO_INCREMENT PRIMARY KEY,
  branch_id INT,
  merchandise_id INT,
  is_enable BOOLEAN,
  ingoods_sort INT,
  forbid_sign INT,
  start_date DATETIME,
  unite_minimum_price DOUBLE,
  sort_minimum_price DOUBLE,
  bill_money DOUBLE,
  number_limit INT,
  ingoods_number_limit BOOLEAN
);
CREATE TABLE merchandise_fleegoods_ids (
  merchandise_fleegoods_ids_id INT AUTO_INCREMENT PRIMARY KEY,
  fleegoods_id INT NOT NULL,
  id_number INT,
  id_type INT,
  FOREIGN KEY (fleegoods_id) REFERENCES merchandise_fleegoods (merchandise_fleegoods_id) ON DELETE CASCADE
);

-- == admin: customer service, topics, params, news ==
DROP TABLE IF EXISTS cust_service;
CREATE TABLE cust_service (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cust_name VARCHAR(50),
  type INT,
  title VARCHAR(100),
  content VARCHAR(2000),
  reply VARCHAR(2000),
  status INT NOT NULL DEFAULT 0,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS manufacturer_topic;
CREATE TABLE manufacturer_topic (
  topic_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  manufacturer_name VARCHAR(40),
  bussiness_scope VARCHAR(40),
  description VARCHAR(4000),
  pic_url VARCHAR(300)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS manufacturer_detail;
CREATE TABLE manufacturer_detail (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  topic_id BIGINT NOT NULL,
  merchandise_id BIGINT NOT NULL,
  order_id INT,
  KEY (topic_id)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS basic_param;
CREATE TABLE basic_param (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  param_type INT NOT NULL,
  param_key VARCHAR(50) NOT NULL,
  param_value VARCHAR(500),
  UNIQUE KEY (param_type, param_key)
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS info_type;
CREATE TABLE info_type (
  tit_id INT AUTO_INCREMENT PRIMARY KEY,
  tit_name VARCHAR(50) NOT NULL
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS info_mation;
CREATE TABLE info_mation (
  tim_id INT AUTO_INCREMENT PRIMARY KEY,
  tim_titid INT,
  tim_startdate DATETIME,
  tim_enddate DATETIME,
  tim_title VARCHAR(200),
  tim_content TEXT
) DEFAULT CHARSET=utf8mb4;
DROP TABLE IF EXISTS writtn_words;
CREATE TABLE writtn_words (
  tww_id INT AUTO_INCREMENT PRIMARY KEY,
  tww_name VARCHAR(100),
  tww_link VARCHAR(300)
) DEFAULT CHARSET=utf8mb4;

