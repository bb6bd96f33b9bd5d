-- data of the web shop (MariaDB). Loaded by bin/services.sh.
SET NAMES utf8mb4;

-- == core: branches, areas, flag, users, security ==
INSERT INTO branch (branch_id, name, cust_area_list) VALUES
  ('J06', '武汉分公司', '420000'),
  ('J01', '北京分公司', '110000'),
  ('J02', '上海分公司', '310000');
INSERT INTO area (area_id, name, parent_id, level_type) VALUES
  ('110000', '北京市', NULL, 1),
  ('110100', '北京市辖区', '110000', 2),
  ('110101', '东城区', '110100', 3),
  ('310000', '上海市', NULL, 1),
  ('310100', '上海市辖区', '310000', 2),
  ('310101', '黄浦区', '310100', 3),
  ('420000', '湖北省', NULL, 1),
  ('420100', '武汉市', '420000', 2),
  ('420102', '江岸区', '420100', 3),
  ('420106', '武昌区', '420100', 3),
  ('420500', '宜昌市', '420000', 2),
  ('420502', '西陵区', '420500', 3);
INSERT INTO flag_cache (flag_key, branch_id, flag_version, modify_date, create_date) VALUES
  ('AREA_CACHE_CHANGED', '', '1', NOW(), NOW());
-- the shop's administrator: branch J06, login admin, password admin123 (sha1, as UserServiceImpl stores it)
INSERT INTO user_agent (user_agent_id, branch_id, cust_id, area_id, login_name, login_pass, user_type, status, last_login_date) VALUES
  (1, 'J06', NULL, '420102', 'admin', SHA1('admin123'), 1, 1, NOW());
INSERT INTO role (role_id, role_name, branch_id, cust_id, is_default) VALUES
  (1, '管理员', 'J06', NULL, 0),
  (2, '会员', 'J06', NULL, 1),
  (3, '会员', NULL, NULL, 1);
INSERT INTO resource (resource_id, resource_name, parent_id, type, url, sort_no) VALUES
  (1, '系统管理', 0, 1, NULL, 1),
  (2, '投诉咨询', 1, 1, '/admin/info/custService/index.htm', 1),
  (3, '资讯管理', 1, 1, '/admin/infomation/infolist.htm', 2),
  (10, '会员中心', 0, 2, NULL, 1),
  (11, '我的资料', 10, 2, '/user/user_edit2.htm', 1),
  (12, '采购模板', 10, 2, '/member/purchase/template.htm', 2),
  (13, '新品登记', 10, 2, '/member/purchase/new_product.htm', 3);
INSERT INTO action (action_id, resource_id, caption, action_url) VALUES
  (1, 2, '审批', '/admin/info/custService/approval.json'),
  (2, 3, '保存', '/admin/infomation/save');
INSERT INTO role_resource (role_id, resource_id) VALUES (1, 1), (1, 2), (1, 3), (2, 10), (2, 11), (2, 12), (2, 13), (3, 10), (3, 11), (3, 12), (3, 13);
INSERT INTO role_action (role_id, action_id) VALUES (1, 1), (1, 2);
INSERT INTO user_role (user_agent_id, role_id) VALUES (1, 1);


-- == cust: customers, registration ==
INSERT INTO cust_type (cust_type_id, cust_type_name) VALUES
  (1, '医院'), (2, '诊所'), (3, '药店'), (4, '医药公司');

-- == purchase: templates, new products, credits, prizes, prices ==
INSERT INTO merchandise (merchandise_id, branch_id, orgmerchandise_code, short_code, merchandise_name, merchandise_spec, merchandise_unit, packing_number, middling_packing, manufacturer) VALUES
  (1, 'J06', 'YP0001', 'AMXLJN', '阿莫西林胶囊', '0.25g*24粒', '盒', 200, 10, '华北制药股份有限公司'),
  (2, 'J06', 'YP0002', 'BLFHJN', '布洛芬缓释胶囊', '0.3g*20粒', '盒', 400, 20, '中美天津史克制药有限公司'),
  (3, 'J06', 'YP0003', 'GMLK', '感冒灵颗粒', '10g*9袋', '盒', 60, 10, '华润三九医药股份有限公司');

-- == merchandise: goods, slow-moving goods ==

-- == admin: customer service, topics, params, news ==
INSERT INTO info_type (tit_id, tit_name) VALUES (1, '公司新闻'), (2, '行业资讯'), (3, '公告');
INSERT INTO basic_param (param_type, param_key, param_value) VALUES
  (1, 'title', '医药B2B'), (1, 'keywords', '医药,批发'), (1, 'description', '医药批发网上商城'),
  (2, 'link', 'http://127.0.0.1:8080/sms');
INSERT INTO cust_service (id, cust_name, type, title, content, status, create_time) VALUES
  (1, '测试客户', 1, '送货延迟', '订单三天未到货', 0, '2024-01-10 10:00:00'),
  (2, '测试客户', 2, '发票咨询', '如何开具增值税发票', 0, '2024-01-11 11:00:00'),
  (3, '测试客户', 2, '退货流程', '退货需要哪些手续', 1, '2024-01-12 12:00:00');
INSERT INTO manufacturer_topic (topic_id, manufacturer_name, bussiness_scope, description, pic_url) VALUES
  (1, '示例药业', '中西成药', '示例药业主推商品', NULL);
INSERT INTO merchandise (merchandise_id, branch_id, orgmerchandise_code, short_code, merchandise_name, merchandise_spec, merchandise_unit, manufacturer) VALUES
  (901, 'J06', 'YP0901', 'SLYP', '示例药业维生素C片', '0.1g*100片', '瓶', '示例药业'),
  (902, 'J06', 'YP0902', 'SLYP', '示例药业复方甘草片', '100片', '瓶', '示例药业');
INSERT INTO manufacturer_detail (topic_id, merchandise_id, order_id) VALUES (1, 901, 1), (1, 902, 2);
